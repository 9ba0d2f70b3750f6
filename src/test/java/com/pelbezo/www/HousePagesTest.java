/*
 * Tests the sale and rental list facades and the sale and rental map facades over Dubbo, against
 * the city-T3 houses that HouseDataTestBase seeds before each test. Each assertion compares a
 * short string built by page, col or pts, so the expected value shows the total, the page count
 * and the row order together. The tests also cover paging, empty and null input, and the cases
 * that return null or are refused.
 */
package com.pelbezo.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelbezo.wapi.IHouseRentListPageServiceApi;
import com.pelbezo.wapi.IHouseSellListPageServiceApi;
import com.pelbezo.wapi.IMapHouseRentPageServiceApi;
import com.pelbezo.wapi.IMapHouseSellPageServiceApi;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** S1, S2, R1: the sale and rental list pages; M1, M2: the two map pages. */
public class HousePagesTest extends HouseDataTestBase {

    IHouseSellListPageServiceApi sell;
    IHouseRentListPageServiceApi rent;
    IMapHouseSellPageServiceApi sellMap;
    IMapHouseRentPageServiceApi rentMap;

    @Before
    public void facades() {
        sell = facade(IHouseSellListPageServiceApi.class);
        rent = facade(IHouseRentListPageServiceApi.class);
        sellMap = facade(IMapHouseSellPageServiceApi.class);
        rentMap = facade(IMapHouseRentPageServiceApi.class);
    }

    @Test
    public void sellList() {
        // "il" matches community Hill (9001), whose sale houses are 9001 and 9002.
        assertEquals("2 1 9002,9001", page(sell.queryHouseSellListByCoummunity("T3", "il", 1, 10), "id"));
        assertEquals("1 1 9003:500", page(sell.queryHouseSellListByArea(p("areaCode:'A1',regionCode:'R2'"), 1, 10), "id", "price"));
        // Station 92 belongs to community 9002, whose only sale house is 9003.
        assertEquals("1 1 9003", page(sell.querySellHouseListByMetro(p("metroId:1,stationId:92"), 1, 10), "id"));
        // 9007 is also recommended but invalid, so only 9001 is listed.
        assertEquals("1 1 9001", page(sell.querySellGoodHouse("T3", 1, 10), "id"));
    }

    @Test
    public void filters() {
        assertEquals("A1,A2", col(sell.queryAreaByCity("T3"), "areaCode"));
        assertEquals("R1,R2", col(rent.queryRegionByArea("T3", "A1"), "regionCode"));
        assertEquals("1:L1,2:L2", col(sell.queryMetroLines("T3"), "lineId", "lineName"));
        assertEquals("91:SA,92:SB", col(rent.queryMetroStationsByLine("T3", 1), "stationId", "stationName"));
        // Condition type '1' rows are the sale conditions. Index 1 is price, whose only select
        // item is P1.
        assertEquals("labels,price,dianti", col(sell.queryConditionsSellHouse("T3"), "conditionCode"));
        assertEquals("P1:lo", col(sell.queryConditionsSellHouse("T3").get(1).getItems(), "code", "name"));
        assertEquals("dianti,rent", col(rent.queryConditionsSellHouse("T3"), "conditionCode"));
    }

    @Test
    public void rentList() {
        assertEquals("2 1 9005,9004", page(rent.queryHouseRentListByCoummunity("T3", "il", 1, 10), "id"));
        // Area A1 holds rentals 9003, 9004 and 9005; 9006 is in A2.
        assertEquals("3 1 9005:3000,9004:3000,9003:4000", page(rent.queryRentHouseByArea(p("areaCode:'A1'"), 1, 10), "id", "price"));
        assertEquals("1 1 9006", page(rent.queryRentHouseByMetro(p("metroId:2"), 1, 10), "id"));
        assertEquals("1 1 9004", page(rent.queryRentGoodHouses("T3", 1, 10), "id"));
    }

    @Test
    public void listPagingAndEmptyInput() {
        // With no filter, the valid T3 sales are 9001, 9002 and 9003. Page 2 of size 2 holds 9001,
        // so it sorts last.
        assertEquals("3 2 9001", page(sell.queryHouseSellListByArea(p(""), 2, 2), "id"));
        // A blank city or a null community name gives an empty page, while the good-house queries
        // below give null.
        assertEquals("0 0 ", page(sell.queryHouseSellListByCoummunity("", "il", 1, 10)));
        assertEquals("0 0 ", page(rent.queryHouseRentListByCoummunity("T3", null, 1, 10)));
        assertNull(sell.querySellGoodHouse("", 1, 10));
        assertNull(rent.queryRentGoodHouses(null, 1, 10));
        // A null parameter is refused with BusinessException code 1001.
        assertEquals("1001", refused(() -> rent.queryRentHouseByMetro(null, 1, 10)).getCode());
    }

    static String pts(List<?> points) {
        return col(points, "code", "houseCount");
    }

    @Test
    public void mapPoints() {
        assertEquals("A1:3 A1:3,A2:1 R1:2,R2:1 R1:2 9001:2,9002:1 9002:1 91:2,92:1 93:1 9002:1 9001:2,9002:1", String.join(" ",
                pts(sellMap.querySellMapHouseArea(p(""))),
                pts(rentMap.queryRentMapHouseArea(p(""))),
                pts(sellMap.querySellMapHouseRegion(p("areaCode:'A1'"))),
                pts(rentMap.queryRentMapHouseRegion(p("communityName:'il'"))),
                pts(sellMap.querySellMapHouseCommunity(p(""))),
                pts(rentMap.queryRentMapHouseCommunity(p("communityName:'ak'"))),
                pts(sellMap.querySellMapHouseMetro(p("metroId:1"))),
                pts(rentMap.queryRentMapHouseMetro(p("metroId:2"))),
                pts(sellMap.querySellMapHouseCommunityMetro(p("metroId:1,stationName:'B'"))),
                pts(rentMap.queryRentMapHouseCommunityMetro(p("metroId:1")))));
    }

    @Test
    public void mapListsLinesAndConditions() {
        assertEquals("2 1 9002,9001", page(sellMap.querySellHouseMapList(p("communityId:9001"), 1, 10), "id"));
        assertEquals("1 1 9006:2000", page(rentMap.queryRentHouseMapList(p("communityName:'Wood'"), 1, 10), "id", "price"));
        assertEquals("3 2 9003,9002", page(sellMap.querySellHouseMapMetroList(p("metroId:1"), 1, 2), "id"));
        // Station name "A" matches SA, community 9001, whose rentals are 9004 and 9005.
        assertEquals("2 1 9005,9004", page(rentMap.queryRentHouseMapMetroList(p("metroId:1,stationName:'A'"), 1, 10), "id"));
        // Of the three sale conditions, the map facades return only price; for rent, only rent.
        assertEquals("price", col(sellMap.queryConditionsSellHouse("T3"), "conditionCode"));
        assertEquals("rent", col(rentMap.queryConditionsSellHouse("T3"), "conditionCode"));
    }

    @Test
    public void mapWithoutCityOrMetroGivesNull() {
        // A blank or null city, or no metroId on the metro queries, gives null rather than an
        // empty list or page.
        assertNull(sellMap.querySellMapHouseArea(p("cityCode:''")));
        assertNull(rentMap.queryRentMapHouseCommunity(p("cityCode:null")));
        assertNull(sellMap.querySellMapHouseMetro(p("")));
        assertNull(rentMap.queryRentMapHouseCommunityMetro(p("stationName:'A'")));
        assertNull(sellMap.querySellHouseMapList(p("cityCode:''"), 1, 10));
        assertNull(rentMap.queryRentHouseMapMetroList(p(""), 1, 10));
    }
}
