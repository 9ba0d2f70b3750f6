/*
 * Declares the new-house list page: condition lists, areas and regions for a city, hot projects
 * capped by limit, and paged project lists searched by name or filtered by a NewHouseQueryParam.
 */
package com.pelbezo.wapi;

import com.pelbezo.www.pojo.comm.QueryCondition;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.input.newhouse.NewHouseQueryParam;
import com.pelbezo.www.pojo.service.out.comm.AreaResult;
import com.pelbezo.www.pojo.service.out.comm.RegionResult;
import com.pelbezo.www.pojo.service.out.newhouse.HotNewHouseListResult;
import com.pelbezo.www.pojo.service.out.newhouse.NewHouseListResult;

import java.util.List;

/**
 * 新房列表页: new-house projects and their filters.
 */
public interface INewHouseListPageApi {

    List<QueryCondition> queryConditionsSellHouse(String cityCode);

    List<AreaResult> queryAreaByCity(String cityCode);

    List<RegionResult> queryRegionByArea(String cityCode, String areaCode);

    List<HotNewHouseListResult> queryHotProjects(String cityCode, int limit);

    /**
     * The name search takes a plain string with the city, while the filtered list takes a single
     * NewHouseQueryParam.
     */
    WebPage<NewHouseListResult> queryNewHouseListByName(String cityCode, String name, int page, int limit);

    WebPage<NewHouseListResult> queryNewHouseList(NewHouseQueryParam param, int page, int limit);
}
