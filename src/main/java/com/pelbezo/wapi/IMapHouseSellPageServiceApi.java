/*
 * Declares the resale map page. Sale map points by area, region, community or metro are built from
 * a HouseMapParam. Paged house lists for the plain and metro views come from a HouseMapListParam,
 * alongside metro lines and filter conditions.
 */
package com.pelbezo.wapi;

import com.pelbezo.www.pojo.comm.QueryCondition;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.input.house.HouseMapListParam;
import com.pelbezo.www.pojo.service.input.house.HouseMapParam;
import com.pelbezo.www.pojo.service.out.comm.MetroLinesResult;
import com.pelbezo.www.pojo.service.out.house.HouseMapListResult;
import com.pelbezo.www.pojo.service.out.house.HouseMapPointResult;

import java.util.List;

/**
 * 地图找二手房页: sale map points, lists and filters.
 */
public interface IMapHouseSellPageServiceApi {

    List<HouseMapPointResult> querySellMapHouseArea(HouseMapParam param);

    List<HouseMapPointResult> querySellMapHouseRegion(HouseMapParam param);

    List<HouseMapPointResult> querySellMapHouseCommunity(HouseMapParam param);

    /**
     * Unlike the point queries, the two list queries are paged by page and limit.
     */
    WebPage<HouseMapListResult> querySellHouseMapList(HouseMapListParam param, int page, int limit);

    List<MetroLinesResult> queryMetroLines(String cityCode);

    /**
     * Metro and community-metro points take the same HouseMapParam as the area points.
     */
    List<HouseMapPointResult> querySellMapHouseMetro(HouseMapParam param);

    List<HouseMapPointResult> querySellMapHouseCommunityMetro(HouseMapParam param);

    WebPage<HouseMapListResult> querySellHouseMapMetroList(HouseMapListParam param, int page, int limit);

    List<QueryCondition> queryConditionsSellHouse(String cityCode);
}
