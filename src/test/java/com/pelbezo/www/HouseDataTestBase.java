/*
 * Base class for the house-page tests. Before each test it runs DATA: the deletes clear feedback,
 * tip-off, feedback-use and followed-house rows from 9000 up, and the REPLACE statements restore
 * the fixed city-T3 rows to their seeded values. It also gives three helpers. p builds a request
 * parameter from lenient JSON, and col and page turn results into short strings that a single
 * assertEquals can compare. Subclass @Before methods run after houses(), which runs after the base
 * class's cache flush.
 */
package com.pelbezo.www;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelbezo.www.pojo.comm.WebPage;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Before;

/**
 * Houses of city T3. Sales: 9001, 9002 (community 9001), 9003 (also let, community 9002), 9007 invalid.
 * Rentals: 9003, 9004, 9005 (community 9001), 9006. Line 1: stations 91 (community 9001), 92 (9002).
 */
public abstract class HouseDataTestBase extends ContextTestBase {

    /** Statements separated by ';'. REPLACE resets the rows an earlier run changed. */
    static final String DATA = """
        DELETE FROM house_feedback WHERE house_id >= 9000; DELETE FROM house_tip_off WHERE house_id >= 9000;
        DELETE FROM house_feedback_use WHERE cust_id >= 9000; DELETE FROM customer_concerned_house WHERE cust_id >= 9000;
        REPLACE INTO community (id,city_code,community_name) VALUES (9001,'T3','Hill'),(9002,'T3','Lake'),(9003,'T3','Wood');
        REPLACE INTO agent (id,agent_name) VALUES (9001,'Ann'),(9002,'Bob');
        REPLACE INTO house (id,city_code,area_code,region_code,community_id,agent_id,room,house_uses_id,transaction_type_id,is_valid)
            VALUES (9001,'T3','A1','R1',9001,9001,2,'1','2',1),(9002,'T3','A1','R1',9001,9001,2,'3','2',1),
            (9003,'T3','A1','R2',9002,9001,3,'2','3',1),(9004,'T3','A1','R1',9001,9002,2,'1','1',1),
            (9005,'T3','A1','R1',9001,9002,2,'1','1',1),(9006,'T3','A2','R3',9003,9002,1,'1','1',1),
            (9007,'T3','A2','R3',9003,9001,1,'1','2',0);
        REPLACE INTO house_sell (house_id,price,unit_price,is_recommend)
            VALUES (9001,300,30000,1),(9002,300,20000,0),(9003,500,40000,0),(9007,100,1,1);
        REPLACE INTO house_rent (house_id,price,is_recommend) VALUES (9003,4000,0),(9004,3000,1),(9005,3000,0),(9006,2000,0);
        REPLACE INTO area (id,city_code,area_code) VALUES (9001,'T3','A1'),(9002,'T3','A2');
        REPLACE INTO region (id,city_code,area_code,region_code) VALUES (9001,'T3','A1','R1'),(9002,'T3','A1','R2'),(9003,'T3','A2','R3');
        REPLACE INTO metro_line (id,city_code,line_id,line_name) VALUES (9001,'T3',1,'L1'),(9002,'T3',2,'L2');
        REPLACE INTO metro_station (id,city_code,line_id,station_id,station_name)
            VALUES (9001,'T3',1,91,'SA'),(9002,'T3',1,92,'SB'),(9003,'T3',2,93,'SC');
        REPLACE INTO community_metro VALUES (9001,91),(9002,92),(9003,93);
        REPLACE INTO query_condition (id,city_code,condition_type,condition_code) VALUES (9001,'T3','1','labels'),
            (9002,'T3','1','price'),(9003,'T3','1','dianti'),(9004,'T3','2','dianti'),(9005,'T3','2','rent');
        REPLACE INTO select_item (id,code,item_code,item_name)
            VALUES (9001,'price','P1','lo'),(9002,'tipoff','T1','fake'),(9003,'tipoff','T2','sold');
        REPLACE INTO form_range (id,code,city_code,name,min_value)
            VALUES (9001,'price','T3','lo',100),(9002,'price','T3','hi',200),(9003,'price','T4','x',0);
        REPLACE INTO house_description (id,house_id,title,sort) VALUES (9001,9004,'d2',2),(9002,9004,'d1',1);
        REPLACE INTO house_image (id,house_id,img_url) VALUES (9001,9004,'a.jpg');
        REPLACE INTO house_link (id,house_id,url) VALUES (9001,9004,'/c');
        REPLACE INTO house_showed_record (id,house_id,agent_id,show_time)
            VALUES (9001,9004,9001,'2024-01-01'),(9002,9004,9002,'2024-02-01'),(9003,9004,9001,'2024-03-01');
        REPLACE INTO house_feedback (id,house_id,use_count,create_time) VALUES (9001,9004,5,'2024-01-01'),(9002,9004,0,'2024-02-01');
        REPLACE INTO page_img (id,city_code,img_type,img_url) VALUES (9001,'T3','5','t.jpg'),(9002,'T3','0','b.jpg');
        REPLACE INTO article (id,city_code,type_id,title,publish_time)
            VALUES (9001,'T3',107,'k1','2024-01-01'),(9002,'T3',107,'k2','2024-02-01'),(9003,'T3',19,'x','2024-03-01')
        """;

    @Before
    public void houses() {
        // Splitting on ';' relies on no value in DATA containing one. The last statement has no
        // trailing ';', so the split produces no empty statement. Each piece goes in the batch as
        // its own statement.
        jdbc.batchUpdate(DATA.split(";"));
    }

    /** A parameter of city T3 with the given fields; its type is the one the call expects. */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    static <T> T p(String fields, T... type) {
        // Call sites pass no vararg, yet Java still creates an empty array of the inferred T, and
        // its component type is the class fastjson binds to. Fields come after cityCode, so tests
        // such as p("cityCode:''") rely on the later key replacing T3.
        return JSON.parseObject("{cityCode:'T3'," + fields + "}").toJavaObject((Class<T>) type.getClass().getComponentType());
    }

    /** The fields of each row joined by ':', the rows by ','. */
    static String col(List<?> rows, String... fields) {
        // Rows go to JSON and back so any bean can be read by property name; a missing property
        // gives "null". Example: a row with id 9003 and price 500, read with "id", "price", gives
        // "9003:500".
        return JSON.parseArray(JSON.toJSONString(rows)).stream().map(o -> Stream.of(fields)
                .map(((JSONObject) o)::getString).collect(Collectors.joining(":"))).collect(Collectors.joining(","));
    }

    /** "total pages rows". */
    static String page(WebPage<?> page, String... fields) {
        // For example, "2 1 9002,9001" means total 2, one page, then the row ids. An empty page
        // with no fields gives "0 0 " with a trailing space.
        return page.getTotal() + " " + page.getPages() + " " + col(page.getResult(), fields);
    }
}
