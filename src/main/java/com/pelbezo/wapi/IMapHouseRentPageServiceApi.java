/*
 * Declares the rental map page. Map points at area, region and community level or along metro
 * lines are each built from a HouseMapParam. Paged house lists for the plain and metro views come
 * from a HouseMapListParam, alongside metro lines and filter conditions.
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
 * 地图找租房页: rental map points, lists and filters.
 */
public interface IMapHouseRentPageServiceApi {

    List<HouseMapPointResult> queryRentMapHouseArea(HouseMapParam param);

    List<HouseMapPointResult> queryRentMapHouseRegion(HouseMapParam param);

    List<HouseMapPointResult> queryRentMapHouseCommunity(HouseMapParam param);

    /**
     * The point queries take no paging, while the two list queries add page and limit.
     */
    WebPage<HouseMapListResult> queryRentHouseMapList(HouseMapListParam param, int page, int limit);

    List<MetroLinesResult> queryMetroLines(String cityCode);

    /**
     * Metro points use the same HouseMapParam as the area points.
     */
    List<HouseMapPointResult> queryRentMapHouseMetro(HouseMapParam param);

    List<HouseMapPointResult> queryRentMapHouseCommunityMetro(HouseMapParam param);

    WebPage<HouseMapListResult> queryRentHouseMapMetroList(HouseMapListParam param, int page, int limit);

    List<QueryCondition> queryConditionsSellHouse(String cityCode);
}
