/*
 * Declares the resale list page. It returns paged sale houses by community name, by area and
 * region, or by metro, plus good sale houses. It also supplies the filters behind these lists:
 * areas, regions, metro lines, stations and condition lists.
 */
package com.pelbezo.wapi;

import com.pelbezo.www.pojo.comm.QueryCondition;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.input.house.SellHouseParam;
import com.pelbezo.www.pojo.service.out.comm.AreaResult;
import com.pelbezo.www.pojo.service.out.comm.MetroLinesResult;
import com.pelbezo.www.pojo.service.out.comm.MetroStationResult;
import com.pelbezo.www.pojo.service.out.comm.RegionResult;
import com.pelbezo.www.pojo.service.out.house.GoodHouseListResult;
import com.pelbezo.www.pojo.service.out.house.HouseListResult;

import java.util.List;

/**
 * 二手房列表页: sale listings and their filters.
 */
public interface IHouseSellListPageServiceApi {

    WebPage<HouseListResult> queryHouseSellListByCoummunity(String cityCode, String communityName, int page, int limit);

    List<AreaResult> queryAreaByCity(String cityCode);

    /**
     * Regions come from the city plus an area code, one level below queryAreaByCity.
     */
    List<RegionResult> queryRegionByArea(String cityCode, String areaCode);

    WebPage<HouseListResult> queryHouseSellListByArea(SellHouseParam param, int page, int limit);

    List<MetroLinesResult> queryMetroLines(String cityCode);

    /**
     * Stations come from the city plus an int line id.
     */
    List<MetroStationResult> queryMetroStationsByLine(String cityCode, int lineId);

    /**
     * Takes the same SellHouseParam, page and limit as queryHouseSellListByArea.
     */
    WebPage<HouseListResult> querySellHouseListByMetro(SellHouseParam param, int page, int limit);

    WebPage<GoodHouseListResult> querySellGoodHouse(String cityCode, int page, int limit);

    List<QueryCondition> queryConditionsSellHouse(String cityCode);
}
