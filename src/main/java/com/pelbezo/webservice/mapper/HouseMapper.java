/*
 * MyBatis mapper for second-hand sale and rental houses. Most SQL is built by joining string
 * constants at compile time. SELL or RENT supply the FROM clause with the listing join and the
 * validity filter; COLS or DETAIL supply the columns; the fragments add optional filters.
 * Fragments that hold <if> tags only work inside a <script>…</script> statement, so a query that
 * uses them opens and closes a script around them. Other members bump view counters, read one
 * house's detail parts, and handle feedback votes.
 */
package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.service.input.house.HouseMapListParam;
import com.pelbezo.www.pojo.service.input.house.HouseMapParam;
import com.pelbezo.www.pojo.service.input.house.HouseSameParam;
import com.pelbezo.www.pojo.service.input.house.RentHouseParam;
import com.pelbezo.www.pojo.service.input.house.SellHouseParam;
import com.pelbezo.www.pojo.service.out.house.AgentResult;
import com.pelbezo.www.pojo.service.out.house.CommunityResult;
import com.pelbezo.www.pojo.service.out.house.GoodHouseListResult;
import com.pelbezo.www.pojo.service.out.house.HouseCompareResult;
import com.pelbezo.www.pojo.service.out.house.HouseDescriptionResult;
import com.pelbezo.www.pojo.service.out.house.HouseFeedbackResult;
import com.pelbezo.www.pojo.service.out.house.HouseImageResult;
import com.pelbezo.www.pojo.service.out.house.HouseInfoResult;
import com.pelbezo.www.pojo.service.out.house.HouseListResult;
import com.pelbezo.www.pojo.service.out.house.HouseMapListResult;
import com.pelbezo.www.pojo.service.out.house.HouseMapPointResult;
import com.pelbezo.www.pojo.service.out.house.HouseSameLinkResult;
import com.pelbezo.www.pojo.service.out.house.RentHouseInfoResult;
import com.pelbezo.www.pojo.service.out.house.ShowedRecordResult;
import com.github.pagehelper.Page;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/** Reads and writes second-hand sale and rental houses, their agents, images, viewings and feedback. */
public interface HouseMapper {

    /** Valid sale listings (transaction type 2 or 3), price in p, community in c. */
    String SELL = " FROM house h JOIN house_sell p ON p.house_id = h.id AND h.is_valid = 1"
            + " AND h.transaction_type_id IN ('2','3') LEFT JOIN community c ON c.id = h.community_id ";
    /** Valid rental listings (transaction type 1 or 3), price in p, community in c. */
    String RENT = " FROM house h JOIN house_rent p ON p.house_id = h.id AND h.is_valid = 1"
            + " AND h.transaction_type_id IN ('1','3') LEFT JOIN community c ON c.id = h.community_id ";
    /**
     * Shared list columns. p is house_sell or house_rent, depending on which of SELL or RENT
     * follows.
     */
    String COLS = "SELECT h.id, h.title, c.community_name, h.room, h.hall, h.area, p.price, h.img_url";
    /**
     * Newest first; id breaks ties on add_time so paging does not repeat or skip rows.
     */
    String NEWEST = " ORDER BY h.add_time DESC, h.id DESC";
    /**
     * Detail columns without a FROM clause; each caller appends SELL or RENT and its own WHERE.
     */
    String DETAIL = "SELECT h.id, h.title, p.price, h.area, h.room, h.hall, h.floor, h.orientation,"
            + " h.agent_id, h.community_id";
    /**
     * Each condition is added only for a non-null, non-empty value, so an empty form field means
     * no filter.
     */
    String AREA_FILTER = "<if test=\"areaCode != null and areaCode != ''\"> AND h.area_code = #{areaCode}</if>"
            + "<if test=\"regionCode != null and regionCode != ''\"> AND h.region_code = #{regionCode}</if>";
    /**
     * LIKE uses communityName exactly as given, so any wildcards must already be in the value; a
     * plain name matches only exactly.
     */
    String MAP_FILTER = AREA_FILTER
            + "<if test=\"communityName != null and communityName != ''\"> AND c.community_name LIKE #{communityName}</if>";
    /**
     * Tests only for null, so a community id of any non-null value filters.
     */
    String COMMUNITY_FILTER = "<if test=\"communityId != null\"> AND h.community_id = #{communityId}</if>";
    /** The house's community is near a station of the line (name already wrapped in %). */
    String NEAR_LINE = " AND EXISTS (SELECT 1 FROM community_metro cm JOIN metro_station ms"
            + " ON ms.station_id = cm.station_id AND ms.city_code = h.city_code"
            + " WHERE cm.community_id = h.community_id AND ms.line_id = #{metroId}"
            + "<if test=\"stationName != null and stationName != ''\"> AND ms.station_name LIKE #{stationName}</if>)";
    /** The house's community is near the chosen line / station. */
    String NEAR_STATION = " AND EXISTS (SELECT 1 FROM community_metro cm JOIN metro_station ms"
            + " ON ms.station_id = cm.station_id AND ms.city_code = h.city_code WHERE cm.community_id = h.community_id"
            + "<if test=\"metroId != null\"> AND ms.line_id = #{metroId}</if>"
            + "<if test=\"stationId != null\"> AND ms.station_id = #{stationId}</if>)";
    /**
     * Opens the <script> that AREA_REST closes. COUNT(*) counts listing rows per district.
     */
    String AREA_COLS = "<script>SELECT a.area_code AS code, a.area_name AS name, COUNT(*) AS house_count,"
            + " a.longitude, a.latitude";
    /**
     * The inner join to area drops houses whose area code has no area row in the city. a.sort is
     * grouped so the result can be ordered by it.
     */
    String AREA_REST = " JOIN area a ON a.city_code = h.city_code AND a.area_code = h.area_code"
            + " WHERE h.city_code = #{cityCode}" + MAP_FILTER
            + " GROUP BY a.area_code, a.area_name, a.longitude, a.latitude, a.sort ORDER BY a.sort, a.area_code</script>";
    /**
     * Opens the <script> that REGION_REST closes; same count per region.
     */
    String REGION_COLS = "<script>SELECT r.region_code AS code, r.region_name AS name, COUNT(*) AS house_count,"
            + " r.longitude, r.latitude";
    /**
     * Same shape as AREA_REST, with region and region_code in place of area.
     */
    String REGION_REST = " JOIN region r ON r.city_code = h.city_code AND r.region_code = h.region_code"
            + " WHERE h.city_code = #{cityCode}" + MAP_FILTER
            + " GROUP BY r.region_code, r.region_name, r.longitude, r.latitude, r.sort ORDER BY r.sort, r.region_code</script>";
    /**
     * Opens the <script> closed by COMMUNITY_GROUP. Because SELL and RENT join community with a
     * LEFT JOIN, houses without a community fall into one group with a null code.
     */
    String COMMUNITY_COLS = "<script>SELECT c.id AS code, c.community_name AS name, COUNT(*) AS house_count,"
            + " c.longitude, c.latitude";
    /**
     * Closes the script; communities are grouped and then ordered by id.
     */
    String COMMUNITY_GROUP = " GROUP BY c.id, c.community_name, c.longitude, c.latitude ORDER BY c.id</script>";
    /**
     * No dynamic tags here or in STATION_REST, so the station count queries need no <script>.
     */
    String STATION_COLS = "SELECT ms.station_id AS code, ms.station_name AS name, COUNT(*) AS house_count,"
            + " ms.longitude, ms.latitude";
    /**
     * A house whose community is near two stations of the line counts once at each station.
     * metroId has no null guard, so it is required.
     */
    String STATION_REST = " JOIN community_metro cm ON cm.community_id = h.community_id"
            + " JOIN metro_station ms ON ms.station_id = cm.station_id AND ms.city_code = h.city_code"
            + " WHERE h.city_code = #{cityCode} AND ms.line_id = #{metroId}"
            + " GROUP BY ms.station_id, ms.station_name, ms.longitude, ms.latitude, ms.sort ORDER BY ms.sort, ms.station_id";

    /** View counter on the house itself. */
    @Update("UPDATE house SET browse_count = browse_count + 1 WHERE id = #{houseId}")
    int updateHouseBrowsingCount(long houseId);

    /**
     * Raises the counter on the sale row, not the one on house. It returns 0 when the house has no
     * sale row.
     */
    @Update("UPDATE house_sell SET browse_count = browse_count + 1 WHERE house_id = #{houseId}")
    int updateSellHouseBrowsingCount(long houseId);

    /**
     * Raises the counter on the rental row; it returns 0 when the house has no rental row.
     */
    @Update("UPDATE house_rent SET browse_count = browse_count + 1 WHERE house_id = #{houseId}")
    int updateRentHouseBrowsingCount(long houseId);

    /**
     * Because SELL filters on a valid sale listing, the result is null for a house that is not for
     * sale, even if the id exists.
     */
    @Select(DETAIL + ", p.unit_price, h.house_uses_id" + SELL + "WHERE h.id = #{houseId}")
    HouseInfoResult queryHouseInfo(long houseId);

    /**
     * Rental detail with the DETAIL columns only; it is null unless the house is a valid rental.
     */
    @Select(DETAIL + RENT + "WHERE h.id = #{houseId}")
    RentHouseInfoResult queryRentHouseInfo(long houseId);

    /**
     * Returns one agent or null when the id matches none.
     */
    @Select("SELECT id, agent_name, mobile, photo FROM agent WHERE id = #{agentId}")
    AgentResult queryAgentById(Long agentId);

    /**
     * Description sections in sort order, with id breaking ties.
     */
    @Select("SELECT title, content FROM house_description WHERE house_id = #{houseId} ORDER BY sort, id")
    List<HouseDescriptionResult> queryHouseDescriptionList(long houseId);

    /**
     * Images with their type, in sort order; an empty list when the house has none.
     */
    @Select("SELECT img_type, img_url FROM house_image WHERE house_id = #{houseId} ORDER BY sort, id")
    List<HouseImageResult> queryHouseImages(long houseId);

    /**
     * Returns the community summary, or null for an unknown id.
     */
    @Select("SELECT id, community_name, address, avg_price, build_year FROM community WHERE id = #{communityId}")
    CommunityResult queryCommunityInfo(Long communityId);

    /**
     * Related links of the house, in sort order.
     */
    @Select("SELECT title, url FROM house_link WHERE house_id = #{houseId} ORDER BY sort, id")
    List<HouseSameLinkResult> queryHouseSameLinks(long houseId);

    /** Rentals in the community at the same price. */
    @Select(COLS + RENT + "WHERE h.community_id = #{communityId} AND p.price = #{price}" + NEWEST + " LIMIT #{limit}")
    List<GoodHouseListResult> querySamePriceHouse(Long communityId, Integer price, int limit);

    /** Agents who showed the house, latest showing first. */
    @Select("SELECT a.id, a.agent_name, a.mobile, a.photo FROM house_showed_record r JOIN agent a ON a.id = r.agent_id"
            + " WHERE r.house_id = #{houseId} GROUP BY a.id, a.agent_name, a.mobile, a.photo ORDER BY MAX(r.show_time) DESC")
    List<AgentResult> queryAgentsByHouseId(long houseId);

    /**
     * The LEFT JOIN keeps a record whose agent row is missing, with a null agent_name. Each
     * showing is one row, unlike the grouped list above.
     */
    @Select("SELECT r.agent_id, a.agent_name, r.show_time FROM house_showed_record r LEFT JOIN agent a ON a.id = r.agent_id"
            + " WHERE r.house_id = #{houseId} ORDER BY r.show_time DESC, r.id DESC")
    Page<ShowedRecordResult> queryShowedRecords(long houseId);

    /**
     * Exact match on community, room count and price among valid sale listings. The WHERE does not
     * exclude any id, so the house being viewed is listed too when it matches.
     */
    @Select(COLS + SELL + "WHERE h.community_id = #{communityId} AND h.room = #{room} AND p.price = #{price}" + NEWEST)
    List<GoodHouseListResult> querySellSameHouseList(HouseSameParam param);

    /**
     * Rental version of the same exact match.
     */
    @Select(COLS + RENT + "WHERE h.community_id = #{communityId} AND h.room = #{room} AND p.price = #{price}" + NEWEST)
    List<GoodHouseListResult> queryRentSameHouseList(HouseSameParam param);

    /** Its caller is the rental detail page: the rent price first, else the sale price. */
    @Select("<script>SELECT h.id, h.title, c.community_name, h.room, h.hall, h.area, COALESCE(r.price, s.price) AS price,"
            + " s.unit_price, h.floor, h.orientation FROM house h LEFT JOIN community c ON c.id = h.community_id"
            + " LEFT JOIN house_rent r ON r.house_id = h.id LEFT JOIN house_sell s ON s.house_id = h.id"
            + " WHERE h.id IN <foreach collection=\"ids\" item=\"id\" open=\"(\" separator=\",\" close=\")\">#{id}</foreach>"
            + " ORDER BY h.id</script>")
    List<HouseCompareResult> queryHouseCompareList(List<Long> ids);

    /**
     * The community name is wrapped in %, so it matches names containing the text. The result is
     * paged by PageHelper.
     */
    @Select(COLS + ", p.unit_price" + SELL + "WHERE h.city_code = #{cityCode}"
            + " AND c.community_name LIKE CONCAT('%', #{communityName}, '%')" + NEWEST)
    Page<HouseListResult> querySellHouseByCoummunity(String cityCode, String communityName);

    /** One row per transaction type: transactionTypeId, houseCount. */
    @Select("SELECT transaction_type_id AS transactionTypeId, COUNT(*) AS houseCount FROM house"
            + " WHERE city_code = #{cityCode} AND is_valid = 1 GROUP BY transaction_type_id")
    List<Map<String, Object>> queryErHouseTotalByCityCode(String cityCode);

    /** Home-page recommended sales. */
    @Select(COLS + SELL + "WHERE h.city_code = #{cityCode} AND p.is_recommend = 1" + NEWEST)
    List<GoodHouseListResult> querySellGoodHouse(String cityCode);

    /** Home-page recommended rentals. */
    @Select(COLS + RENT + "WHERE h.city_code = #{cityCode} AND p.is_recommend = 1" + NEWEST)
    List<GoodHouseListResult> queryRentGoodHouse(String cityCode);

    /** Recommended sales of the list page (paged). */
    @Select(COLS + SELL + "WHERE h.city_code = #{cityCode} AND p.is_recommend = 1" + NEWEST)
    Page<GoodHouseListResult> querySellGoodHouses(String cityCode);

    /** Number of "useful" votes the customer gave the review. */
    @Select("SELECT COUNT(*) FROM house_feedback_use WHERE cust_id = #{custId} AND feedback_id = #{agentEvaluateHouseId}")
    int queryCustEvaluate(int custId, int agentEvaluateHouseId);

    /**
     * Records one vote row. house_feedback.use_count is a separate counter raised by
     * updateFeedbackUseCount, so the two stay in step only when both are called.
     */
    @Insert("INSERT INTO house_feedback_use (cust_id, feedback_id) VALUES (#{custId}, #{agentEvaluateHouseId})")
    int saveFeedbackUse(int custId, int agentEvaluateHouseId);

    /**
     * Raises the stored total of the review by one; it returns 0 for an unknown id.
     */
    @Update("UPDATE house_feedback SET use_count = use_count + 1 WHERE id = #{agentEvaluateHouseId}")
    int updateFeedbackUseCount(int agentEvaluateHouseId);

    /** sort 1: most useful first; otherwise newest first. */
    @Select("<script>SELECT id, house_id, cust_id, content, use_count, create_time FROM house_feedback"
            + " WHERE house_id = #{houseId} ORDER BY <if test=\"sort == 1\">use_count DESC, </if>create_time DESC, id DESC</script>")
    Page<HouseFeedbackResult> queryFeedback(long houseId, int sort);

    /**
     * District list: AREA_FILTER narrows by district and region when given, and the rows are
     * paged.
     */
    @Select("<script>" + COLS + ", p.unit_price" + SELL + "WHERE h.city_code = #{cityCode}" + AREA_FILTER + NEWEST + "</script>")
    Page<HouseListResult> querySellHouseByArea(SellHouseParam param);

    /**
     * With neither metroId nor stationId, NEAR_STATION only requires the community to be near some
     * station of the house's city.
     */
    @Select("<script>" + COLS + ", p.unit_price" + SELL + "WHERE h.city_code = #{cityCode}" + NEAR_STATION + NEWEST + "</script>")
    Page<HouseListResult> querySellHouseByMetro(SellHouseParam param);

    /** House counts per district. */
    @Select(AREA_COLS + SELL + AREA_REST)
    List<HouseMapPointResult> querySellMapHouseArea(HouseMapParam param);

    /** House counts per region. */
    @Select(REGION_COLS + SELL + REGION_REST)
    List<HouseMapPointResult> querySellMapHouseRegion(HouseMapParam param);

    /** House counts per community. */
    @Select(COMMUNITY_COLS + SELL + "WHERE h.city_code = #{cityCode}" + MAP_FILTER + COMMUNITY_GROUP)
    List<HouseMapPointResult> querySellMapHouseCommunity(HouseMapParam param);

    /** House counts per station of a metro line. */
    @Select(STATION_COLS + SELL + STATION_REST)
    List<HouseMapPointResult> querySellMapHouseMetro(HouseMapParam param);

    /** House counts per community near a metro station. */
    @Select(COMMUNITY_COLS + SELL + "WHERE h.city_code = #{cityCode}" + NEAR_LINE + COMMUNITY_GROUP)
    List<HouseMapPointResult> querySellMapHouseCommunityMetro(HouseMapParam param);

    /**
     * Map list filtered like the map counts, optionally narrowed to one community; paged.
     */
    @Select("<script>" + COLS + SELL + "WHERE h.city_code = #{cityCode}" + MAP_FILTER + COMMUNITY_FILTER + NEWEST + "</script>")
    Page<HouseMapListResult> querySellHouseMapList(HouseMapListParam param);

    /**
     * Metro map list: NEAR_LINE needs metroId and takes stationName as given, with
     * COMMUNITY_FILTER optional.
     */
    @Select("<script>" + COLS + SELL + "WHERE h.city_code = #{cityCode}" + NEAR_LINE + COMMUNITY_FILTER + NEWEST + "</script>")
    Page<HouseMapListResult> querySellHouseMapMetroList(HouseMapListParam param);

    // ---- rental twins of the sale searches (IRentHouseService) ----

    @Select(COLS + RENT + "WHERE h.city_code = #{cityCode}"
            + " AND c.community_name LIKE CONCAT('%', #{communityName}, '%')" + NEWEST)
    Page<HouseListResult> queryRentHouseByCoummunity(String cityCode, String communityName);

    /**
     * Rental district list, without the unit_price column that the sale version adds.
     */
    @Select("<script>" + COLS + RENT + "WHERE h.city_code = #{cityCode}" + AREA_FILTER + NEWEST + "</script>")
    Page<HouseListResult> queryRentHouseByArea(RentHouseParam param);

    /**
     * Rental metro list, with the same optional line and station filters as the sale version.
     */
    @Select("<script>" + COLS + RENT + "WHERE h.city_code = #{cityCode}" + NEAR_STATION + NEWEST + "</script>")
    Page<HouseListResult> queryRentHouseByMetro(RentHouseParam param);

    /** Recommended rentals of the list page (paged). */
    @Select(COLS + RENT + "WHERE h.city_code = #{cityCode} AND p.is_recommend = 1" + NEWEST)
    Page<GoodHouseListResult> queryRentGoodHouses(String cityCode);

    /**
     * Rental counts per district, with the same filters and ordering as the sale version.
     */
    @Select(AREA_COLS + RENT + AREA_REST)
    List<HouseMapPointResult> queryRentMapHouseArea(HouseMapParam param);

    /**
     * Rental counts per region.
     */
    @Select(REGION_COLS + RENT + REGION_REST)
    List<HouseMapPointResult> queryRentMapHouseRegion(HouseMapParam param);

    /**
     * Rental counts per community; houses without a community form one group with a null code.
     */
    @Select(COMMUNITY_COLS + RENT + "WHERE h.city_code = #{cityCode}" + MAP_FILTER + COMMUNITY_GROUP)
    List<HouseMapPointResult> queryRentMapHouseCommunity(HouseMapParam param);

    /**
     * Rental counts per station of metroId; a house near several stations counts at each.
     */
    @Select(STATION_COLS + RENT + STATION_REST)
    List<HouseMapPointResult> queryRentMapHouseMetro(HouseMapParam param);

    /**
     * Rental counts per community near the line, or near the named station when stationName is
     * given.
     */
    @Select(COMMUNITY_COLS + RENT + "WHERE h.city_code = #{cityCode}" + NEAR_LINE + COMMUNITY_GROUP)
    List<HouseMapPointResult> queryRentMapHouseCommunityMetro(HouseMapParam param);

    /**
     * Rental map list, optionally narrowed to one community; paged.
     */
    @Select("<script>" + COLS + RENT + "WHERE h.city_code = #{cityCode}" + MAP_FILTER + COMMUNITY_FILTER + NEWEST + "</script>")
    Page<HouseMapListResult> queryRentHouseMapList(HouseMapListParam param);

    /**
     * Rental metro map list; metroId is required by NEAR_LINE.
     */
    @Select("<script>" + COLS + RENT + "WHERE h.city_code = #{cityCode}" + NEAR_LINE + COMMUNITY_FILTER + NEWEST + "</script>")
    Page<HouseMapListResult> queryRentHouseMapMetroList(HouseMapListParam param);
}
