/*
 * Checks the rental detail facade over Dubbo and the sale-house and form service beans directly,
 * against house data seeded by HouseDataTestBase. Results are flattened to strings with col and
 * page and compared whole, so each expected string fixes both the values and their order; sql and
 * views read counters and saved rows back from the database to confirm side effects.
 */
package com.pelbezo.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelbezo.wapi.IHomePageServiceApi;
import com.pelbezo.wapi.IHouseRentInfoPageServiceApi;
import com.pelbezo.www.service.comm.IFormService;
import com.pelbezo.www.service.house.IHouseService;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** RI1 to RI5 the rental detail page; V1 the sale detail service; V9 form ranges. */
public class RentInfoPageTest extends HouseDataTestBase {

    @Autowired
    IHouseService houses;

    @Autowired
    IFormService forms;

    IHouseRentInfoPageServiceApi page() {
        return facade(IHouseRentInfoPageServiceApi.class);
    }

    String sql(String select) {
        // queryForObject needs exactly one row with one column, so callers must narrow the select
        // to a single record; the text is spliced in as raw SQL.
        return jdbc.queryForObject("SELECT " + select, String.class);
    }

    /** Views of the house, then of its sale or rental part. */
    String views(String part, int id) {
        // The two counts are joined without a separator: house 2 and rental part 2 read as 22,
        // which stays unambiguous only while both are single digits.
        return sql("CONCAT(h.browse_count, p.browse_count) FROM house h JOIN " + part + " p ON p.house_id = h.id WHERE h.id = " + id);
    }

    @Test
    public void rentDetailCountsViews() {
        var info = page().queryRentHouseInfo(9004);
        // Joined by spaces in this order: price, agent, community, description titles, image URLs,
        // link URLs and same-price house ids.
        assertEquals("3000 Bob Hill d1,d2 a.jpg /c 9005,9004", String.join(" ", "" + info.getPrice(), info.getAgent().getAgentName(),
                info.getCommunityInfo().getCommunityName(), col(info.getHouseDescriptions(), "title"), col(info.getHouseImages(), "imgUrl"),
                col(info.getLinks(), "url"), col(info.getSamePriceHouses(), "id")));
        // A second view; after both calls the house and house_rent counters are each expected to
        // be 2.
        page().queryRentHouseInfo(9004);
        assertEquals("22", views("house_rent", 9004));
        // An unknown id is refused with code 9999.
        assertEquals("9999", refused(() -> page().queryRentHouseInfo(9999)).getCode());
    }

    @Test
    public void skillsViewingsSameCompareTheme() {
        assertEquals("k2", col(page().queryRentSkills("T3", 1), "title"));
        // page() gives total, pages and items: 3 viewings at page size 2 make 2 pages, and page 1
        // holds agents 9001 and 9002.
        assertEquals("3 2 9001:Ann,9002:Bob", page(page().queryShowedRecordByHouseId(9004, 1, 2), "agentId", "agentName"));
        assertEquals("9005,9004", col(page().queryRentSameHouseList(9001, 2, 3000), "id"));
        // Asked for 9004 then 9003 but returned 9003 first, so order does not follow the input;
        // the rental 9004 has no unit price.
        assertEquals("9003:4000:40000,9004:3000:null", col(page().queryHouseCompareList(Arrays.asList(9004L, 9003L)), "id", "price", "unitPrice"));
        assertEquals("t.jpg", col(page().getRentWtThemeImg("T3"), "imgUrl"));
    }

    @Test
    public void reviewsAndUsefulVotes() {
        // With size 10 both reviews fit on one page; with the second argument 0, page 2 of size 1
        // returns 9001, so that argument turns the order from 9001,9002 to 9002,9001.
        assertEquals("2 1 9001,9002", page(page().queryFeedback(9004, 1, 1, 10), "id"));
        assertEquals("2 2 9001", page(page().queryFeedback(9004, 0, 2, 1), "id"));
        assertTrue(page().addFeedback(p("houseId:9004,custId:9102,content:'new'")));
        assertEquals("new", sql("content FROM house_feedback WHERE house_id = 9004 AND cust_id = 9102"));
        // A customer's vote on a review counts once: the repeat returns false, and a second
        // customer's vote brings use_count to 2.
        assertTrue(page().addFeedbackUseCount(9100, 9002));
        assertFalse(page().addFeedbackUseCount(9100, 9002));
        assertTrue(page().addFeedbackUseCount(9101, 9002));
        assertEquals("2", sql("use_count FROM house_feedback WHERE id = 9002"));
    }

    @Test
    public void followAndReport() {
        assertTrue(page().addAttention(9100, 9004));
        assertTrue(page().isAttention(9100, 9004));
        assertTrue(page().cancelAttention(9100, 9004));
        assertFalse(page().isAttention(9100, 9004));
        // Tip-off types as code:name pairs, in this order.
        assertEquals("T1:fake,T2:sold", col(page().queryTipOffTypes(), "code", "name"));
        assertTrue(page().addHouseTipOff(p("houseId:9004,custId:9100,tipOffType:'T2'")));
        assertEquals("T2", sql("tip_off_type FROM house_tip_off WHERE house_id = 9004"));
    }

    @Test
    public void saleDetailService() {
        var info = houses.selectSellHouseInfo(9001);
        assertEquals("300 30000 1 Ann Hill", info.getPrice() + " " + info.getUnitPrice() + " " + info.getIsHouse() + " "
                + info.getAgent().getAgentName() + " " + info.getCommunityInfo().getCommunityName());
        // One sale detail call raises both the house and house_sell counters to 1.
        assertEquals("11", views("house_sell", 9001));
        assertEquals("9001,9002", col(houses.queryShowedAgents(9004), "id"));
        // Same community, two rooms and price 300 match 9002 then 9001.
        assertEquals("9002,9001", col(houses.querySellSameHouseList(p("communityId:9001,room:2,price:300")), "id"));
        assertEquals("9001", col(houses.querySellGoodHouse("T3"), "id"));
    }

    @Test
    public void formRanges() {
        // The result is keyed by code; the price ranges are named lo and hi with minimum values
        // 100 and 200.
        assertEquals("lo:100,hi:200", col(forms.queryRangeByCode("price", "T3").get("price"), "name", "minValue"));
    }

    @Test
    public void useCodeBranchesAndLeaseSellTotals() {
        // isHouse is 0 for 9002 and 1 for 9003, and a sale lookup of 9004 is refused with 9999.
        assertEquals(0, (int) houses.selectSellHouseInfo(9002).getIsHouse());
        assertEquals(1, (int) houses.selectSellHouseInfo(9003).getIsHouse());
        assertEquals("9999", refused(() -> houses.selectSellHouseInfo(9004)).getCode());
        // The single totals object is wrapped in a list so col can format it: 4 rentals and 3
        // sales in city T3.
        assertEquals("4:3", col(Arrays.asList(facade(IHomePageServiceApi.class).queryHouseTotalByCityCode("T3")), "rentHouseTotal", "sellHouseTotal"));
    }

    @Test
    public void rentalPagesNotServedSaleCache() {
        // 9003 is both for sale and for rent; the rental call returns 4000, not the 500 just read
        // on the sale path, and the same community, room and price arguments find 2 sale matches
        // but no rentals.
        assertEquals(500, (int) houses.selectSellHouseInfo(9003).getPrice());
        assertEquals(4000, (int) page().queryRentHouseInfo(9003).getPrice());
        assertEquals(2, houses.querySellSameHouseList(p("communityId:9001,room:2,price:300")).size());
        assertEquals(0, page().queryRentSameHouseList(9001, 2, 300).size());
    }
}
