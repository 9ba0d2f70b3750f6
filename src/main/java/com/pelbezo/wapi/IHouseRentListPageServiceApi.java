/*
 * Declares the rental list page. It returns paged rentals by community name, by area and region,
 * or by metro, plus good rentals. It also supplies the filters that drive these lists: areas,
 * regions, metro lines, stations and condition lists.
 */
package com.pelbezo.wapi;

import com.pelbezo.www.pojo.comm.QueryCondition;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.input.house.RentHouseParam;
import com.pelbezo.www.pojo.service.out.comm.AreaResult;
import com.pelbezo.www.pojo.service.out.comm.MetroLinesResult;
import com.pelbezo.www.pojo.service.out.comm.MetroStationResult;
import com.pelbezo.www.pojo.service.out.comm.RegionResult;
import com.pelbezo.www.pojo.service.out.house.GoodHouseListResult;
import com.pelbezo.www.pojo.service.out.house.HouseListResult;

import java.util.List;

/**
 * 租房列表页: rental listings and their filters.
 */
public interface IHouseRentListPageServiceApi {

    WebPage<HouseListResult> queryHouseRentListByCoummunity(String cityCode, String communityName, int page, int limit);

    List<AreaResult> queryAreaByCity(String cityCode);

    /**
     * Regions are looked up by city plus an area code, one level below queryAreaByCity.
     */
    List<RegionResult> queryRegionByArea(String cityCode, String areaCode);

    WebPage<HouseListResult> queryRentHouseByArea(RentHouseParam param, int page, int limit);

    List<MetroLinesResult> queryMetroLines(String cityCode);

    /**
     * Stations are looked up by city plus an int line id.
     */
    List<MetroStationResult> queryMetroStationsByLine(String cityCode, int lineId);

    /**
     * Takes the same RentHouseParam, page and limit as queryRentHouseByArea.
     */
    WebPage<HouseListResult> queryRentHouseByMetro(RentHouseParam param, int page, int limit);

    WebPage<GoodHouseListResult> queryRentGoodHouses(String cityCode, int page, int limit);

    List<QueryCondition> queryConditionsSellHouse(String cityCode);
}
