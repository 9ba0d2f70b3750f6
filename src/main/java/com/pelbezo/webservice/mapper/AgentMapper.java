/*
 * MyBatis mapper whose annotated SQL lists and searches agents, reads one agent's profile,
 * abilities, ratings, identifications, deals, service travel and reviews, and inserts guest
 * messages. It also groups an agent's deals into chart buckets and efficiency counts and ranks a
 * community's agents. Each per-agent method takes the agent id as traderId, bound with #{} as a
 * parameter. The methods returning a PageHelper Page have no LIMIT in their SQL, so paging comes
 * from PageHelper; each of them orders with an id tie-break so page boundaries stay stable.
 */
package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.comm.QueryCondition;
import com.pelbezo.www.pojo.service.agent.Agent;
import com.pelbezo.www.pojo.service.agent.AgentAbility;
import com.pelbezo.www.pojo.service.agent.AgentAbilityIdentification;
import com.pelbezo.www.pojo.service.agent.AgentCustEvaluate;
import com.pelbezo.www.pojo.service.agent.AgentDeail;
import com.pelbezo.www.pojo.service.agent.CommunityBestAgent;
import com.pelbezo.www.pojo.service.agent.CustStarRating;
import com.pelbezo.www.pojo.service.agent.DealEfficiency;
import com.pelbezo.www.pojo.service.agent.DealTransactionInfo;
import com.pelbezo.www.pojo.service.agent.GuestMessage;
import com.pelbezo.www.pojo.service.agent.PieChart;
import com.pelbezo.www.pojo.service.agent.ServiceTravel;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;

/** Reads agents with their abilities, ratings, deals, travels and reviews; stores guest messages. */
public interface AgentMapper {

    /**
     * The if element drops the region filter when regionId is null or empty, which lists every
     * agent ordered by id.
     */
    @Select("<script>SELECT id, agent_name, mobile, photo, region_name FROM agent"
            + "<if test='regionId != null and regionId != \"\"'> WHERE region_code = #{regionId}</if>"
            + " ORDER BY id</script>")
    Page<Agent> queryAgents(String regionId);

    /**
     * The where element adds WHERE only when a test passes and strips the leading AND. The keyword
     * ORs sit in parentheses so they stay inside the city filter: cityId A with keyword B gives
     * WHERE city_code = A AND (agent_name LIKE '%B%' OR store_name LIKE '%B%' OR ...).
     */
    @Select("<script>SELECT id, agent_name, mobile, photo, region_name FROM agent<where>"
            + "<if test='cityId != null and cityId != \"\"'> AND city_code = #{cityId}</if>"
            + "<if test='keyword != null and keyword != \"\"'> AND (agent_name LIKE CONCAT('%', #{keyword}, '%')"
            + " OR store_name LIKE CONCAT('%', #{keyword}, '%') OR region_name LIKE CONCAT('%', #{keyword}, '%')"
            + " OR mobile LIKE CONCAT('%', #{keyword}, '%'))</if>"
            + "</where> ORDER BY id</script>")
    Page<Agent> queryAgentsByFullText(String keyword, String cityId);

    /**
     * Matches agent.id rather than an agent_id column; MyBatis returns null when no agent has that
     * id.
     */
    @Select("SELECT id, agent_name, mobile, photo, store_name, introduction FROM agent WHERE id = #{traderId}")
    AgentDeail queryAgentDeailByAgentId(String traderId);

    /**
     * Rows come in id order, and an agent with none yields an empty list.
     */
    @Select("SELECT ability_name, ability_value FROM agent_ability WHERE agent_id = #{traderId} ORDER BY id")
    List<AgentAbility> queryAgentAbilityByAgentId(String traderId);

    @Select("SELECT rating_name, star_level FROM agent_star_rating WHERE agent_id = #{traderId} ORDER BY id")
    List<CustStarRating> queryUserRatingByAgentId(String traderId);

    @Select("SELECT identification_name, img_url FROM agent_identification WHERE agent_id = #{traderId} ORDER BY id")
    List<AgentAbilityIdentification> queryAgentAbilityIdentificationByAgentId(String traderId);

    /**
     * GuestMessage supplies traderId, guestName, mobile and content as properties. add_time comes
     * from the database clock, and the int result is the number of inserted rows, which is 1 on
     * success.
     */
    @Insert("INSERT INTO agent_guest_message (agent_id, guest_name, mobile, content, add_time)"
            + " VALUES (#{traderId}, #{guestName}, #{mobile}, #{content}, NOW())")
    int saveGuestMessage(GuestMessage guestMessage);

    /**
     * room_type joins room and hall, so 3 and 2 give '3室2厅'; it becomes NULL if either value is
     * NULL. The LEFT JOIN keeps deals whose community is missing, with a NULL community_name.
     * Newest deals come first, with id breaking ties.
     */
    @Select("SELECT d.deal_type, d.deal_time, c.community_name, CONCAT(d.room, '室', d.hall, '厅') AS room_type,"
            + " d.house_code, d.area, d.price FROM agent_deal d LEFT JOIN community c ON c.id = d.community_id"
            + " WHERE d.agent_id = #{traderId} ORDER BY d.deal_time DESC, d.id DESC")
    Page<DealTransactionInfo> queryDealTransactionInfoByTraderId(String traderId);

    /**
     * Newest services come first. Coordinates come from the joined community, so a travel row
     * without a matching community keeps NULL name, longitude and latitude.
     */
    @Select("SELECT t.community_id, c.community_name, c.longitude, c.latitude, t.service_time"
            + " FROM agent_service_travel t LEFT JOIN community c ON c.id = t.community_id"
            + " WHERE t.agent_id = #{traderId} ORDER BY t.service_time DESC, t.id DESC")
    List<ServiceTravel> queryServiceTravel(String traderId);

    /** Conditions of the agent list (condition_type 'agent'), each with the select items of its code. */
    @Select("SELECT condition_code, condition_name FROM query_condition WHERE condition_type = 'agent' ORDER BY sort, id")
    @ResultMap("com.pelbezo.webservice.mapper.CommMapper.conditionMap")
    List<QueryCondition> queryQueryConditions();

    /** Agents with the most deals in the community. */
    @Select("SELECT a.id AS agent_id, a.agent_name, a.mobile, a.photo, COUNT(*) AS deal_count"
            + " FROM agent_deal d JOIN agent a ON a.id = d.agent_id WHERE d.community_id = #{communityId}"
            + " GROUP BY a.id, a.agent_name, a.mobile, a.photo ORDER BY deal_count DESC, a.id LIMIT 5")
    List<CommunityBestAgent> queryCommunityBestAgent(String communityId);

    /**
     * The reviewer's name comes from cust_customer by cust_id. A review with no matching customer
     * still appears, with a NULL cust_name; newest reviews come first.
     */
    @Select("SELECT c.name AS cust_name, e.star_level, e.content, e.evaluate_time FROM agent_cust_evaluate e"
            + " LEFT JOIN cust_customer c ON c.id = e.cust_id WHERE e.agent_id = #{traderId}"
            + " ORDER BY e.evaluate_time DESC, e.id DESC")
    Page<AgentCustEvaluate> queryCustEvaluateDetails(String traderId);

    /** Sale deals (buy, sell) by total price in 10k yuan. */
    @Select("SELECT CASE WHEN price < 100 THEN '100万以下' WHEN price < 200 THEN '100-200万'"
            + " WHEN price < 300 THEN '200-300万' WHEN price < 500 THEN '300-500万' ELSE '500万以上' END AS name,"
            + " COUNT(*) AS value FROM agent_deal WHERE agent_id = #{traderId} AND deal_type IN ('buy', 'sell')"
            + " GROUP BY name ORDER BY MIN(price)")
    List<PieChart> queryDealPriceDistribution(String traderId);

    /**
     * CASE takes the first true branch, so a boundary value belongs to the upper bucket: an area
     * of 70 fails < 70 and lands in '70-90平米'. A NULL area fails every test and falls to
     * '144平米以上'. No deal_type filter applies, so deals of every type count. Empty buckets are
     * absent, and MIN(area) sorts the rest ascending.
     */
    @Select("SELECT CASE WHEN area < 50 THEN '50平米以下' WHEN area < 70 THEN '50-70平米' WHEN area < 90 THEN '70-90平米'"
            + " WHEN area < 120 THEN '90-120平米' WHEN area < 144 THEN '120-144平米' ELSE '144平米以上' END AS name,"
            + " COUNT(*) AS value FROM agent_deal WHERE agent_id = #{traderId} GROUP BY name ORDER BY MIN(area)")
    List<PieChart> queryDealSpaceDistribution(String traderId);

    /**
     * Rooms of 5 or more share one slice: 2 gives '2室' and 6 gives '5室及以上'. A NULL room fails the
     * test, and CONCAT then gives a NULL name, which forms its own group. MIN(room) orders the
     * slices from fewest rooms.
     */
    @Select("SELECT CASE WHEN room >= 5 THEN '5室及以上' ELSE CONCAT(room, '室') END AS name, COUNT(*) AS value"
            + " FROM agent_deal WHERE agent_id = #{traderId} GROUP BY name ORDER BY MIN(room)")
    List<PieChart> queryDealRoomDistribution(String traderId);

    /** Number of deals of each type (buy, sell, rent): name is the type. */
    @Select("SELECT deal_type AS name, COUNT(*) AS value FROM agent_deal WHERE agent_id = #{traderId} GROUP BY deal_type")
    List<PieChart> countDealsByType(String traderId);

    /** Services begun and deals closed in the last 3, 6 and 12 months; days from start to deal over 12 months. */
    @Select("SELECT COUNT(CASE WHEN start_time >= NOW() - INTERVAL 3 MONTH THEN 1 END) AS service_count3,"
            + " COUNT(CASE WHEN deal_time >= NOW() - INTERVAL 3 MONTH THEN 1 END) AS deal_count3,"
            + " COUNT(CASE WHEN start_time >= NOW() - INTERVAL 6 MONTH THEN 1 END) AS service_count6,"
            + " COUNT(CASE WHEN deal_time >= NOW() - INTERVAL 6 MONTH THEN 1 END) AS deal_count6,"
            + " COUNT(CASE WHEN start_time >= NOW() - INTERVAL 12 MONTH THEN 1 END) AS service_count12,"
            + " COUNT(CASE WHEN deal_time >= NOW() - INTERVAL 12 MONTH THEN 1 END) AS deal_count12,"
            + " AVG(CASE WHEN deal_time >= NOW() - INTERVAL 12 MONTH THEN DATEDIFF(deal_time, start_time) END) AS avg_deal_days"
            + " FROM agent_deal WHERE agent_id = #{traderId}")
    DealEfficiency queryDealEfficiency(String traderId);
}
