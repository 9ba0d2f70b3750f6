/*
 * Integration tests for the community-detail and agent-detail facades, called over Dubbo, and for
 * the in-process AgentService bean. Agents, communities, houses and deals live in the id range
 * 95200–95299, and the condition codes start with T5. Before each test, data() deletes those rows
 * from the agent child tables and the main tables, then inserts them again, so every test sees the
 * same rows whatever earlier runs left behind. JUnit 4 runs the base class's cache flush before
 * data(). Deal times are set relative to NOW(), so the counts for each time window stay the same
 * from one day to the next.
 */
package com.pelbezo.www;

import static com.pelbezo.www.Rows.col;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.pelbezo.wapi.IAgentDetailServiceApi;
import com.pelbezo.wapi.ICommunityDetailServiceApi;
import com.pelbezo.www.pojo.comm.QueryCondition;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.agent.*;
import com.pelbezo.www.pojo.service.community.CommunityDetail;
import com.pelbezo.www.service.agent.AgentService;
import com.github.pagehelper.Page;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** C1: the community page; A1-A4: the agent page; V7: AgentService lists, conditions, search. */
public class CommunityAgentPagesTest extends ContextTestBase {

    /**
     * Injected from the Spring context and called in-process, unlike api, which goes through a
     * Dubbo client.
     */
    @Autowired
    AgentService agentService;

    IAgentDetailServiceApi api;

    @Before
    public void data() {
        // facade keeps one client per interface in a static map, so reassigning this before every
        // test reuses the same reference.
        api = facade(IAgentDetailServiceApi.class);
        for (String t : new String[] {"ability", "star_rating", "identification", "guest_message", "deal", "service_travel", "cust_evaluate"}) {
            jdbc.update("DELETE FROM agent_" + t + " WHERE agent_id BETWEEN 95200 AND 95299");
        }
        // Each entry pairs a table with its key column so that a single BETWEEN clause fits them
        // all, e.g. "house_sell WHERE house_id" becomes "DELETE FROM house_sell WHERE house_id
        // BETWEEN 95200 AND 95299".
        for (String t : new String[] {"agent WHERE id", "community WHERE id", "house WHERE id", "house_sell WHERE house_id",
            "house_rent WHERE house_id", "community_price_trend WHERE community_id"}) {
            jdbc.update("DELETE FROM " + t + " BETWEEN 95200 AND 95299");
        }
        // The statements run in order. The LIKE 'T5%' deletes clear the T5a condition and its
        // items. Agent 95202 has one deal in community 95201, while 95203's two deals are in
        // community 95203. The select items are inserted in reverse of their sort, so
        // agentService() can check that they come back sorted.
        jdbc.batchUpdate("DELETE FROM query_condition WHERE condition_code LIKE 'T5%'",
                "DELETE FROM select_item WHERE code LIKE 'T5%'",
                "INSERT INTO agent (id, store_name, city_code, region_code) VALUES"
                + " (95201, 'North', 'T5', 'R1'), (95202, 'South', 'T5', 'R1'), (95203, 'South', 'T5', 'R2')",
                "INSERT INTO agent_ability (agent_id, ability_value) VALUES (95201, 9)",
                "INSERT INTO agent_star_rating (agent_id, star_level) VALUES (95201, 4.5)",
                "INSERT INTO agent_identification (agent_id, identification_name) VALUES (95201, 'id')",
                "INSERT INTO community (id, city_code, region_code, community_name) VALUES"
                + " (95201, 'T5', 'R1', 'Lake'), (95202, 'T5', 'R1', ''), (95203, 'T5', 'R2', '')",
                "INSERT INTO agent_deal (agent_id, community_id) VALUES (95202, 95201), (95203, 95203), (95203, 95203)",
                "INSERT INTO agent_service_travel (agent_id, community_id) VALUES (95201, 95201)",
                "INSERT INTO agent_cust_evaluate (agent_id, star_level, evaluate_time) VALUES (95201, 5, '2024-01-01'), (95201, 4, '2024-01-02')",
                "INSERT INTO query_condition (condition_type, condition_code) VALUES ('agent', 'T5a')",
                "INSERT INTO select_item (code, item_code, sort) VALUES ('T5a', '5', 2), ('T5a', '1', 1)",
                // community 95201: house 95201 for sale, 95202 for rent, 95203 both, 95204 no longer valid
                "INSERT INTO house (id, community_id, transaction_type_id, is_valid) VALUES"
                + " (95201, 95201, '2', 1), (95202, 95201, '1', 1), (95203, 95201, '3', 1), (95204, 95201, '2', 0)",
                "INSERT INTO house_sell (house_id, price) VALUES (95201, 300), (95203, 500), (95204, 400)",
                "INSERT INTO house_rent (house_id, price) VALUES (95202, 4000), (95203, 6000)",
                "INSERT INTO community_price_trend (community_id, trend_month) VALUES (95201, '2024-02'), (95201, '2024-01')");
        // type, room, area, price (10k yuan; rent: yuan a month), days since taken on, days since closed
        Object[][] deals = {{"buy", 2, 60, 150, 40, 30}, {"sell", 3, 95, 250, 120, 80}, {"sell", 1, 45, 180, 300, 200},
            {"rent", 2, 60, 5000, 500, 400}, {"buy", 5, 150, 600, 50, 20}};
        // Each row binds the six placeholders in order: deal type, room, area, price, days back
        // for start_time and days back for deal_time. The hall count is fixed at 1.
        for (Object[] d : deals) {
            jdbc.update("INSERT INTO agent_deal (agent_id, deal_type, community_id, room, hall, area, price, start_time, deal_time)"
                    + " VALUES (95201, ?, 95201, ?, 1, ?, ?, NOW() - INTERVAL ? DAY, NOW() - INTERVAL ? DAY)", d);
        }
    }

    @Test
    public void communityPage() {
        ICommunityDetailServiceApi c = facade(ICommunityDetailServiceApi.class);
        CommunityDetail d = c.getCommunityDetail("95201");
        // Houses 95201 (sale) and 95203 (both) give 2 sales; 95202 and 95203 give 2 rentals. The
        // invalid 95204 is counted in neither.
        assertEquals(asList("Lake", 2, 2), asList(d.getCommunityName(), d.getSellCount(), d.getRentCount()));
        // The 400 of the invalid house 95204 is absent, and the sale prices come back highest
        // first.
        assertEquals(asList(500, 300), col(c.querySealHousingByCommunityId("95201"), h -> h.getPrice()));
        assertEquals(asList(6000, 4000), col(c.queryLeaseHousingByCommunityId("95201"), h -> h.getPrice()));
        // Only 95202 shares city T5 and region R1 with 95201. Ids come back as Long.
        assertEquals(asList(95202L), col(c.queryNearbyCommunity("95201"), n -> n.getId()));
        // The months are inserted newest first but are expected oldest first.
        assertEquals(asList("2024-01", "2024-02"), col(c.queryCommunityPriceTrend("95201"), t -> t.getMonth()));
        // Agent 95201 has the five looped deals in community 95201 and 95202 has one. Agent
        // 95203's deals are in another community, so it is not listed.
        assertEquals(asList("95201/5", "95202/1"), col(c.queryCommunityBestAgent("95201"), a -> a.getAgentId() + "/" + a.getDealCount()));
    }

    @Test
    public void agentProfile() {
        assertEquals("North", api.queryAgentDeailByAgentId("95201").getStoreName());
        assertEquals(asList(9), col(api.queryAgentAbilityByAgentId("95201"), a -> a.getAbilityValue()));
        assertEquals(asList(4.5), col(api.queryUserRatingByAgentId("95201"), r -> r.getStarLevel()));
        assertEquals(asList("id"), col(api.queryAgentAbilityIdentificationByAgentId("95201"), i -> i.getIdentificationName()));
    }

    @Test
    public void guestMessage() {
        GuestMessage message = new GuestMessage();
        message.setTraderId("95201");
        message.setContent("hi");
        assertTrue(api.saveGuestMessage(message));
        assertEquals("hi", jdbc.queryForObject("SELECT content FROM agent_guest_message WHERE agent_id = 95201", String.class));
    }

    @Test
    public void dealsTravelReviews() {
        // Page 1 of size 2 over agent 95201's five deals gives pages = ceil(5/2) = 3. The first
        // row is the 5-room buy closed 20 days ago, the most recent close, and its room type is
        // built from room 5 and hall 1.
        WebPage<DealTransactionInfo> deals = api.queryDealTransactionInfoByTraderId("95201", 1, 2);
        assertEquals(asList(5L, 3, "5室1厅"), asList(deals.getTotal(), deals.getPages(), deals.getResult().get(0).getRoomType()));
        assertEquals(asList("Lake"), col(api.queryServiceTravel("95201"), t -> t.getCommunityName()));
        // Page 2 of size 1 holds the star-5 review. That review has the earlier evaluate_time, so
        // reviews come newest first.
        WebPage<AgentCustEvaluate> reviews = api.queryCustEvaluateDetails("95201", 2, 1);
        assertEquals(asList(2L, 2, 5), asList(reviews.getTotal(), reviews.getPages(), reviews.getResult().get(0).getStarLevel()));
    }

    /** Prices slice the 4 buy/sell deals (100-200, 200-300, 500+), areas all 5; windows count deals begun / closed in them. */
    @Test
    public void dealFigures() {
        // Only buy and sell deals count: prices 150 and 180 fall in 100–200, 250 in 200–300, and
        // 600 in 500+. The rent's 5000 is left out.
        assertEquals(asList(2, 1, 1), col(api.queryDealPriceDistribution("95201"), s -> s.getValue()));
        // The counts 1+2+1+1 add up to all five deals, rent included.
        assertEquals(asList(1, 2, 1, 1), col(api.queryDealSpaceDistribution("95201"), s -> s.getValue()));
        // Rooms 2, 3, 1, 2 and 5 give four buckets in ascending order, with 5 falling in the
        // open-ended last one.
        assertEquals(asList("1室", "2室", "3室", "5室及以上"), col(api.queryDealRoomDistribution("95201"), s -> s.getName()));
        BuyAndSellingRate r = api.queryAgentBuyAndSellingRate("95201");
        // Buy 2/4 and sell 2/4 are taken over the four buy and sell deals. Rent 1/5 and sale 4/5
        // are taken over all five.
        assertEquals(asList(0.5, 0.5, 0.2, 0.8), asList(r.getBuyRate(), r.getSellRate(), r.getRentRate(), r.getSaleRate()));
        DealEfficiency e = api.queryDealEfficiency("95201");
        // Start offsets 40 and 50 fall in three months, 120 joins them in six, and 300 joins in
        // twelve. Close offsets 30, 80 and 20 fall in three and six months, and 200 joins them in
        // twelve. 45.0 is the mean of the gaps 10, 40, 100 and 30 days of the four buy and sell
        // deals, which are also the four closed within twelve months; adding the rent's 100 would
        // give 56.
        assertEquals(asList(2, 3, 3, 3, 4, 4, 45.0), asList(e.getServiceCount3(), e.getDealCount3(), e.getServiceCount6(),
                e.getDealCount6(), e.getServiceCount12(), e.getDealCount12(), e.getAvgDealDays()));
        assertEquals(0.0, api.queryAgentBuyAndSellingRate("95299").getSaleRate(), 0); // no deals, no division
    }

    /** All agents unpaged, a region's agents paged, conditions and their items, keyword search. */
    @Test
    public void agentService() {
        // Null parameters return every agent unpaged; containsAll allows for other agents already
        // in the database.
        assertTrue(col(agentService.queryAgents(null), a -> a.getId()).containsAll(asList(95201L, 95202L, 95203L)));
        AgentQueryParams params = new AgentQueryParams();
        params.setRegionId("R1");
        params.setPageNum(2);
        params.setPageSize(1);
        Page<Agent> page = agentService.queryAgents(params);
        // Region R1 holds 95201 and 95202, so page 2 of size 1 gives the second one, with total 2.
        assertEquals(asList(2L, 95202L), asList(page.getTotal(), page.get(0).getId()));
        List<QueryCondition> conditions = agentService.queryQueryConditions();
        // Conditions from other tests or data are dropped so only T5a is checked. Its items follow
        // sort, so '1' (sort 1) comes before '5' (sort 2).
        conditions.removeIf(c -> !c.getConditionCode().equals("T5a"));
        assertEquals(asList("1", "5"), col(conditions.get(0).getItems(), i -> i.getCode()));
        // "South" in city T5 matches the store names of 95202 and 95203; page 2 of size 1 gives
        // 95203.
        page = agentService.queryAgentsByFullText("South", "T5", 2, 1);
        assertEquals(asList(2L, 95203L), asList(page.getTotal(), page.get(0).getId()));
    }
}
