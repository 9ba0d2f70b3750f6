/*
 * MyBatis mapper whose annotated SQL serves shared page data: search conditions with their select
 * items, form ranges, articles, themes, site-map groups with links, districts, regions, metro
 * lines and stations, and page images. It also writes house reports, follows and feedback. Two
 * queries nest a second select per parent row, so one call runs one extra query for each row it
 * returns. The three follow methods share customer_concerned_house: a follow is active while
 * is_valid is 1 and is cancelled by setting it to 0, not by deleting the row.
 */
package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.comm.QueryCondition;
import com.pelbezo.www.pojo.service.input.comm.FeedbackParam;
import com.pelbezo.www.pojo.service.input.house.HouseTipOffParam;
import com.pelbezo.www.pojo.service.out.comm.AreaResult;
import com.pelbezo.www.pojo.service.out.comm.ContactUsResult;
import com.pelbezo.www.pojo.service.out.comm.FormRangeResult;
import com.pelbezo.www.pojo.service.out.comm.ImgResult;
import com.pelbezo.www.pojo.service.out.comm.MetroLinesResult;
import com.pelbezo.www.pojo.service.out.comm.MetroStationResult;
import com.pelbezo.www.pojo.service.out.comm.NavigationBar;
import com.pelbezo.www.pojo.service.out.comm.RegionResult;
import com.pelbezo.www.pojo.service.out.comm.SelectItemResult;
import com.pelbezo.www.pojo.service.out.comm.ThemeResult;
import com.pelbezo.www.pojo.service.out.comm.WebMapList;
import com.pelbezo.www.pojo.service.out.comm.WebProtocolResult;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Many;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/** Shared look-ups: conditions, form data, areas, metro, images, themes, site texts; reports, follows, reviews. */
public interface CommMapper {

    /** Conditions of a city for one page type; each takes the select items of its code. */
    @Select("SELECT condition_code, condition_name FROM query_condition"
            + " WHERE city_code = #{cityCode} AND condition_type = #{conditionType} ORDER BY sort, id")
    @Results(id = "conditionMap", value = {
            @Result(property = "conditionCode", column = "condition_code"),
            @Result(property = "conditionName", column = "condition_name"),
            @Result(property = "items", column = "condition_code", many = @Many(select = "querySelectItems"))})
    List<QueryCondition> queryQueryConditions(String cityCode, String conditionType);

    /**
     * Nested select of queryQueryConditions, which passes each condition row's condition_code in
     * as code, so a city with 5 conditions costs 6 queries in all. The columns are aliased to code
     * and name to fill SelectItemResult. A condition with no items gets an empty list.
     */
    @Select("SELECT item_code AS code, item_name AS name FROM select_item WHERE code = #{code} ORDER BY sort, id")
    List<SelectItemResult> querySelectItems(String code);

    /**
     * Numeric ranges (name, min and max) for one form field code in one city. sort gives the order
     * and id breaks ties, so rows with equal sort values come back in a stable order.
     */
    @Select("SELECT name, min_value, max_value FROM form_range WHERE code = #{code} AND city_code = #{cityCode} ORDER BY sort, id")
    List<FormRangeResult> queryFormRanges(String code, String cityCode);

    /** The newest article of the type. */
    @Select("SELECT title, content FROM article WHERE article_type = #{articleType} ORDER BY publish_time DESC, id DESC LIMIT 1")
    WebProtocolResult queryWebProtocol(String articleType);

    /**
     * Unlike queryWebProtocol, this returns every article of the type, lowest id first. It returns
     * an empty list when the type has none.
     */
    @Select("SELECT title, content FROM article WHERE article_type = #{articleType} ORDER BY id")
    List<ContactUsResult> queryContactUs(String articleType);

    /**
     * Themes of one type for a city, each with its code, name and image; sort orders them and id
     * breaks ties.
     */
    @Select("SELECT code, name, img_url FROM theme WHERE city_code = #{cityCode} AND theme_type = #{themeType} ORDER BY sort, id")
    List<ThemeResult> queryThemes(String cityCode, String themeType);

    /**
     * Each group row's id is handed to queryWebMapLinks, which fills links. The result is groups
     * in sort order, each carrying its own link list.
     */
    @Select("SELECT id, title FROM web_map_group WHERE city_code = #{cityCode} ORDER BY sort, id")
    @Results({
            // links comes from a second query per group, run with that row's id column. A group
            // with no link rows gets an empty list.
            @Result(property = "title", column = "title"),
            @Result(property = "links", column = "id", many = @Many(select = "queryWebMapLinks"))})
    List<WebMapList> queryWebMap(String cityCode);

    /**
     * groupId is a web_map_group id. Returns the name and url pairs of that group in sort order,
     * with ties broken by id.
     */
    @Select("SELECT name, url FROM web_map_link WHERE group_id = #{groupId} ORDER BY sort, id")
    List<NavigationBar> queryWebMapLinks(long groupId);

    /**
     * Each call adds a new row, so a repeated report by the same customer is stored again. Returns
     * the insert count, 1 on success.
     */
    @Insert("INSERT INTO house_tip_off (house_id, cust_id, tip_off_type, content)"
            + " VALUES (#{houseId}, #{custId}, #{tipOffType}, #{content})")
    int saveHouseTipOff(HouseTipOffParam param);

    /** Follows live in the user centre's customer_concerned_house; 0 when already followed. */
    @Insert("INSERT INTO customer_concerned_house (cust_id, house_id, house_type) SELECT #{custId}, #{houseId}, #{type}"
            + " FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM customer_concerned_house WHERE cust_id = #{custId}"
            + " AND house_id = #{houseId} AND house_type = #{type} AND is_valid = 1)")
    int saveAttention(int custId, String houseId, Integer type);

    /**
     * Cancels an active follow by setting is_valid to 0 and returns 0 when none is active, so
     * repeating the call changes nothing. A later saveAttention passes its NOT EXISTS test again
     * and adds a fresh row rather than reviving this one.
     */
    @Update("UPDATE customer_concerned_house SET is_valid = 0"
            + " WHERE cust_id = #{custId} AND house_id = #{houseId} AND house_type = #{type} AND is_valid = 1")
    int deleteAttention(int custId, String houseId, Integer type);

    /**
     * Counts only active follows of the exact customer, house and type. A positive count means the
     * house is followed; the same house followed under another type is not counted.
     */
    @Select("SELECT COUNT(*) FROM customer_concerned_house"
            + " WHERE cust_id = #{custId} AND house_id = #{houseId} AND house_type = #{type} AND is_valid = 1")
    int countAttention(int custId, String houseId, Integer type);

    /**
     * Stores the feedback text as a new row on every call and returns the insert count.
     */
    @Insert("INSERT INTO house_feedback (house_id, cust_id, content) VALUES (#{houseId}, #{custId}, #{content})")
    int saveFeedback(FeedbackParam param);

    /**
     * Districts of a city in sort order; area_code, not an id, breaks ties.
     */
    @Select("SELECT area_code, area_name FROM area WHERE city_code = #{cityCode} ORDER BY sort, area_code")
    List<AreaResult> queryAreaByCity(String cityCode);

    /**
     * Filters on city as well as area code, so only regions of that district within that city come
     * back, ordered by sort and then region_code.
     */
    @Select("SELECT region_code, region_name FROM region WHERE city_code = #{cityCode} AND area_code = #{areaCode}"
            + " ORDER BY sort, region_code")
    List<RegionResult> queryRegionByArea(String cityCode, String areaCode);

    /**
     * Metro lines of a city; line_id breaks sort ties and is the value queryMetroStations takes.
     */
    @Select("SELECT line_id, line_name FROM metro_line WHERE city_code = #{cityCode} ORDER BY sort, line_id")
    List<MetroLinesResult> queryMetroLines(String cityCode);

    /**
     * Stations of one line, matched on city and line_id together, in sort order with station_id
     * breaking ties.
     */
    @Select("SELECT station_id, station_name FROM metro_station WHERE city_code = #{cityCode} AND line_id = #{lineId}"
            + " ORDER BY sort, station_id")
    List<MetroStationResult> queryMetroStations(String cityCode, int lineId);

    /**
     * Images of one type for a city (title, image url, link url), ordered by sort and then id; an
     * empty list when none are set.
     */
    @Select("SELECT title, img_url, link_url FROM page_img WHERE city_code = #{cityCode} AND img_type = #{imgType} ORDER BY sort, id")
    List<ImgResult> queryImg(String cityCode, String imgType);
}
