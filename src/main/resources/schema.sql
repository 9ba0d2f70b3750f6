-- Schema of the service layer. Applied at every start: CREATE TABLE IF NOT EXISTS only.

-- ===== shared: houses, communities, agents, customers =====
CREATE TABLE IF NOT EXISTS community (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    city_code VARCHAR(20),
    area_code VARCHAR(20),
    region_code VARCHAR(20),
    community_name VARCHAR(100),
    address VARCHAR(200),
    avg_price INT,
    build_year VARCHAR(10),
    developer VARCHAR(100),
    property_company VARCHAR(100),
    img_url VARCHAR(200),
    longitude DOUBLE,
    latitude DOUBLE
);

CREATE TABLE IF NOT EXISTS agent (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    agent_name VARCHAR(50),
    mobile VARCHAR(20),
    photo VARCHAR(200),
    store_name VARCHAR(100),
    introduction VARCHAR(500),
    city_code VARCHAR(20),
    region_code VARCHAR(20)
);

-- transaction_type_id: 1 lease, 2 sell, 3 lease and sell (HouseTransactionEnum)
CREATE TABLE IF NOT EXISTS house (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    city_code VARCHAR(20),
    area_code VARCHAR(20),
    region_code VARCHAR(20),
    community_id BIGINT,
    agent_id BIGINT,
    title VARCHAR(200),
    room INT,
    hall INT,
    area DOUBLE,
    floor VARCHAR(20),
    orientation VARCHAR(20),
    house_uses_id VARCHAR(10),
    transaction_type_id VARCHAR(10),
    img_url VARCHAR(200),
    browse_count INT NOT NULL DEFAULT 0,
    is_valid TINYINT NOT NULL DEFAULT 1,
    add_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS house_sell (
    house_id BIGINT PRIMARY KEY,
    price INT,
    unit_price INT,
    is_recommend TINYINT NOT NULL DEFAULT 0,
    browse_count INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS house_rent (
    house_id BIGINT PRIMARY KEY,
    price INT,
    is_recommend TINYINT NOT NULL DEFAULT 0,
    browse_count INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS cust_customer (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    mobile VARCHAR(20),
    password VARCHAR(64),
    name VARCHAR(50),
    sex VARCHAR(4),
    birthday DATE,
    provice_code VARCHAR(20),
    city_code VARCHAR(20),
    area_code VARCHAR(20),
    address VARCHAR(200),
    open_id VARCHAR(64),
    num_type VARCHAR(10),
    is_valid VARCHAR(2) DEFAULT '1',
    add_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME
);

-- article_type: 19 encyclopedia, 20 information (HouseArticleTypeEnum), or a BottomContentEnum code
-- for the site's bottom articles; type_id: the category within the type (107: rent skills)
CREATE TABLE IF NOT EXISTS article (
    id INT PRIMARY KEY AUTO_INCREMENT,
    city_code VARCHAR(20),
    article_type VARCHAR(10),
    type_id INT,
    title VARCHAR(200),
    summary VARCHAR(500),
    content TEXT,
    img_url VARCHAR(200),
    is_hot TINYINT NOT NULL DEFAULT 0,
    browse_count INT NOT NULL DEFAULT 0,
    publish_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- ===== site frame: open cities, navigation links =====
CREATE TABLE IF NOT EXISTS open_city (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    city_code VARCHAR(20),
    city_name VARCHAR(50),
    sort INT NOT NULL DEFAULT 0
);

-- bar_type: 1 head navigation, 2 footer links
CREATE TABLE IF NOT EXISTS navigation_bar (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    city_code VARCHAR(20),
    bar_type INT,
    name VARCHAR(50),
    url VARCHAR(200),
    sort INT NOT NULL DEFAULT 0
);

-- ===== house pages =====
CREATE TABLE IF NOT EXISTS house_description (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    house_id BIGINT,
    title VARCHAR(100),
    content TEXT,
    sort INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS house_image (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    house_id BIGINT,
    img_type VARCHAR(20),
    img_url VARCHAR(200),
    sort INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS house_link (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    house_id BIGINT,
    title VARCHAR(100),
    url VARCHAR(200),
    sort INT NOT NULL DEFAULT 0
);

-- an agent showing a house
CREATE TABLE IF NOT EXISTS house_showed_record (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    house_id BIGINT,
    agent_id BIGINT,
    show_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- reviews of a house and their "useful" votes (one per customer)
CREATE TABLE IF NOT EXISTS house_feedback (
    id INT PRIMARY KEY AUTO_INCREMENT,
    house_id BIGINT,
    cust_id INT,
    content VARCHAR(1000),
    use_count INT NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS house_feedback_use (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    cust_id INT,
    feedback_id INT,
    UNIQUE KEY uk_feedback_use (cust_id, feedback_id)
);

-- reports; tip_off_type: item code of the select list 'tipoff'
CREATE TABLE IF NOT EXISTS house_tip_off (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    house_id BIGINT,
    cust_id INT,
    tip_off_type VARCHAR(20),
    content VARCHAR(1000),
    add_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- districts of a city and regions of a district (map points carry their position)
CREATE TABLE IF NOT EXISTS area (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    city_code VARCHAR(20),
    area_code VARCHAR(20),
    area_name VARCHAR(50),
    longitude DOUBLE,
    latitude DOUBLE,
    sort INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS region (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    city_code VARCHAR(20),
    area_code VARCHAR(20),
    region_code VARCHAR(20),
    region_name VARCHAR(50),
    longitude DOUBLE,
    latitude DOUBLE,
    sort INT NOT NULL DEFAULT 0
);

-- metro lines; a station has one row per line it is on (station_id unique within a city)
CREATE TABLE IF NOT EXISTS metro_line (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    city_code VARCHAR(20),
    line_id INT,
    line_name VARCHAR(50),
    sort INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS metro_station (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    city_code VARCHAR(20),
    line_id INT,
    station_id INT,
    station_name VARCHAR(50),
    longitude DOUBLE,
    latitude DOUBLE,
    sort INT NOT NULL DEFAULT 0
);

-- communities near a station (their houses count as near it)
CREATE TABLE IF NOT EXISTS community_metro (
    community_id BIGINT,
    station_id INT,
    PRIMARY KEY (community_id, station_id)
);

-- select lists by code (e.g. tipoff, rentPayType, and the codes of the search conditions)
CREATE TABLE IF NOT EXISTS select_item (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    code VARCHAR(50),
    item_code VARCHAR(50),
    item_name VARCHAR(100),
    sort INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS form_range (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    code VARCHAR(50),
    city_code VARCHAR(20),
    name VARCHAR(100),
    min_value INT,
    max_value INT,
    sort INT NOT NULL DEFAULT 0
);

-- search conditions; condition_type: ConditionTypeEnum code, or 'agent' for the agent list; items: select_item rows of condition_code
CREATE TABLE IF NOT EXISTS query_condition (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    city_code VARCHAR(20),
    condition_type VARCHAR(10),
    condition_code VARCHAR(50),
    condition_name VARCHAR(50),
    sort INT NOT NULL DEFAULT 0
);

-- page images; img_type: the kind the page asks for (0 banner, 2 and 5 rental themes, ...)
CREATE TABLE IF NOT EXISTS page_img (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    city_code VARCHAR(20),
    img_type VARCHAR(10),
    title VARCHAR(100),
    img_url VARCHAR(200),
    link_url VARCHAR(200),
    sort INT NOT NULL DEFAULT 0
);

-- theme_type: ConditionTypeEnum code
CREATE TABLE IF NOT EXISTS theme (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    city_code VARCHAR(20),
    theme_type VARCHAR(10),
    code VARCHAR(50),
    name VARCHAR(50),
    img_url VARCHAR(200),
    sort INT NOT NULL DEFAULT 0
);

-- site map: groups of links
CREATE TABLE IF NOT EXISTS web_map_group (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    city_code VARCHAR(20),
    title VARCHAR(100),
    sort INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS web_map_link (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    group_id BIGINT,
    name VARCHAR(100),
    url VARCHAR(200),
    sort INT NOT NULL DEFAULT 0
);

-- ===== home page and account =====
-- article sub-types a city lists per category: article_type 19/20, type_id as in article.type_id
CREATE TABLE IF NOT EXISTS article_sub_type (
    city_code VARCHAR(20) NOT NULL,
    article_type VARCHAR(10) NOT NULL,
    type_id INT NOT NULL,
    type_name VARCHAR(50),
    sort INT NOT NULL DEFAULT 0,
    PRIMARY KEY (city_code, article_type, type_id)
);

-- ===== content, new houses, communities, agents =====
ALTER TABLE community ADD COLUMN IF NOT EXISTS area_name VARCHAR(50);
ALTER TABLE community ADD COLUMN IF NOT EXISTS region_name VARCHAR(50);
ALTER TABLE agent ADD COLUMN IF NOT EXISTS region_name VARCHAR(50);

-- new-house projects; both tables count views (browse_cnt) by project id
CREATE TABLE IF NOT EXISTS sys_community_project (
    id INT PRIMARY KEY AUTO_INCREMENT,
    city_code VARCHAR(20),
    area_code VARCHAR(20),
    region_code VARCHAR(20),
    project_name VARCHAR(100),
    address VARCHAR(200),
    avg_price INT,
    developer VARCHAR(100),
    img_url VARCHAR(200),
    is_good TINYINT NOT NULL DEFAULT 0,
    browse_cnt INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS sys_client_communityprojectqueryinfos (
    id INT PRIMARY KEY,
    browse_cnt INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS new_house_img (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    project_id INT,
    img_type VARCHAR(20),
    img_url VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS new_house_price (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    project_id INT,
    price INT,
    price_date DATE,
    remark VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS new_house_presale_permit (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    project_id INT,
    pre_sell_no VARCHAR(50),
    issue_date DATE
);

CREATE TABLE IF NOT EXISTS new_house_open_date (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    project_id INT,
    open_date DATE,
    remark VARCHAR(200)
);

-- delivery dates
CREATE TABLE IF NOT EXISTS new_house_room_time (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    project_id INT,
    room_time DATE,
    remark VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS new_house_room_type (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    project_id INT,
    type_name VARCHAR(50),
    room INT,
    hall INT,
    area DOUBLE,
    img_url VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS new_house_dynamic (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    project_id INT,
    title VARCHAR(200),
    content TEXT,
    publish_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- monthly average price of a community; trend_month: yyyy-MM
CREATE TABLE IF NOT EXISTS community_price_trend (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    community_id BIGINT,
    trend_month CHAR(7),
    avg_price INT
);

CREATE TABLE IF NOT EXISTS agent_ability (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    agent_id BIGINT,
    ability_name VARCHAR(50),
    ability_value INT
);

-- 人气, 真实度, 专业度
CREATE TABLE IF NOT EXISTS agent_star_rating (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    agent_id BIGINT,
    rating_name VARCHAR(50),
    star_level DOUBLE
);

CREATE TABLE IF NOT EXISTS agent_identification (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    agent_id BIGINT,
    identification_name VARCHAR(50),
    img_url VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS agent_guest_message (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    agent_id BIGINT,
    guest_name VARCHAR(50),
    mobile VARCHAR(20),
    content VARCHAR(500),
    add_time DATETIME
);

-- deal_type: buy, sell, rent; price: 10k yuan for buy/sell, yuan a month for rent;
-- start_time: customer taken on, deal_time: deal closed
CREATE TABLE IF NOT EXISTS agent_deal (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    agent_id BIGINT,
    deal_type VARCHAR(10),
    community_id BIGINT,
    house_code VARCHAR(50),
    room INT,
    hall INT,
    area DOUBLE,
    price DOUBLE,
    start_time DATETIME,
    deal_time DATETIME
);

CREATE TABLE IF NOT EXISTS agent_service_travel (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    agent_id BIGINT,
    community_id BIGINT,
    service_time DATETIME
);


CREATE TABLE IF NOT EXISTS agent_cust_evaluate (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    agent_id BIGINT,
    cust_id BIGINT,
    star_level INT,
    content VARCHAR(500),
    evaluate_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- ===== user centre =====
-- house_type: 1 sale, 2 rental, 3 new house (HouseTypeEnum); also written by the rental page's follow
CREATE TABLE IF NOT EXISTS customer_concerned_house (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    cust_id BIGINT,
    house_id VARCHAR(32),
    house_type INT,
    is_valid TINYINT DEFAULT 1,
    add_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- viewing appointments; source_type 0: maintain_id is an agent, 1: a service centre
CREATE TABLE IF NOT EXISTS customer_reservation (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    cust_id BIGINT,
    shh_id VARCHAR(32),
    maintain_id VARCHAR(32),
    name VARCHAR(50),
    mobile VARCHAR(20),
    reservation_date VARCHAR(20),
    reservation_time VARCHAR(20),
    remark VARCHAR(200),
    status VARCHAR(4),
    permission_area VARCHAR(20),
    company_id VARCHAR(32),
    operator VARCHAR(50),
    operator_id VARCHAR(32),
    source_type VARCHAR(4),
    is_valid VARCHAR(2) DEFAULT '1',
    add_time DATETIME,
    update_time DATETIME
);

ALTER TABLE agent ADD COLUMN IF NOT EXISTS company_id VARCHAR(32);

CREATE TABLE IF NOT EXISTS service_center (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    name VARCHAR(100),
    permission_area VARCHAR(20),
    company_id VARCHAR(32)
);

-- type: 1 sale, 2 rental, else new house
CREATE TABLE IF NOT EXISTS customer_foot_print (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    cust_id BIGINT,
    type VARCHAR(4),
    house_id VARCHAR(32),
    is_valid TINYINT DEFAULT 1,
    add_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- intended houses (one deal each) and the steps of each deal
CREATE TABLE IF NOT EXISTS customer_house_transit (
    deal_sequence VARCHAR(32) PRIMARY KEY,
    cust_id BIGINT,
    shh_id VARCHAR(32),
    add_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS customer_transaction_schedule (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    deal_sequence VARCHAR(32),
    schedule_name VARCHAR(50),
    schedule_time DATETIME
);

CREATE TABLE IF NOT EXISTS customer_see_house_record (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    cust_id BIGINT,
    shh_id VARCHAR(32),
    operator VARCHAR(50),
    see_time DATETIME,
    vister_evaluate VARCHAR(500)
);

CREATE TABLE IF NOT EXISTS recruit_position (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    city_code VARCHAR(20),
    position_name VARCHAR(100),
    recruit_count INT,
    work_place VARCHAR(100),
    salary VARCHAR(50),
    position_duty TEXT,
    position_require TEXT,
    operator VARCHAR(50),
    operator_id VARCHAR(32),
    permission_area VARCHAR(20),
    is_valid TINYINT DEFAULT 1,
    add_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS recruit_resume (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    recruit_info_id BIGINT,
    name VARCHAR(50),
    sex VARCHAR(4),
    birthday VARCHAR(20),
    nation VARCHAR(20),
    political_outlook VARCHAR(20),
    education VARCHAR(20),
    work_experience TEXT,
    mobile VARCHAR(20),
    operator VARCHAR(50),
    operator_id VARCHAR(32),
    permission_area VARCHAR(20),
    is_valid TINYINT,
    add_time DATETIME,
    update_time DATETIME
);

-- level: 1 province, 2 city, 3 county
CREATE TABLE IF NOT EXISTS administrative_division (
    code VARCHAR(20) PRIMARY KEY,
    name VARCHAR(50),
    parent_code VARCHAR(20),
    level VARCHAR(2)
);

-- status: 0 entrusted, 1 listed, 2 entrustment cancelled, 3 house withdrawn
CREATE TABLE IF NOT EXISTS customer_entrustment (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    cust_id BIGINT,
    name VARCHAR(50),
    mobile VARCHAR(20),
    entrust_type VARCHAR(4),
    community_id VARCHAR(32),
    building_id VARCHAR(32),
    house_id VARCHAR(32),
    price VARCHAR(20),
    pay_method VARCHAR(10),
    status VARCHAR(4),
    add_time DATETIME,
    update_time DATETIME
);

CREATE TABLE IF NOT EXISTS community_building (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    community_id BIGINT,
    building_name VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS community_building_house (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    building_id BIGINT,
    unity VARCHAR(20),
    room_number VARCHAR(20)
);
