/*
 * Serves the rental map page by forwarding map queries to rentHouseService and returning its
 * results unchanged. Point queries take a HouseMapParam and return marker lists grouped by area,
 * region, community, metro station or community near a station; list queries take a
 * HouseMapListParam plus page and limit. metroService supplies metro lines. commService supplies
 * the RENTHOUSE filter list, which is the only method that reshapes data: it removes two condition
 * codes before returning. No state is shared between calls.
 */
package com.pelbezo.www.service.api.impl;

import com.pelbezo.enums.pc.ConditionTypeEnum;
import com.pelbezo.wapi.IMapHouseRentPageServiceApi;
import com.pelbezo.www.pojo.comm.QueryCondition;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.input.house.HouseMapListParam;
import com.pelbezo.www.pojo.service.input.house.HouseMapParam;
import com.pelbezo.www.pojo.service.out.comm.MetroLinesResult;
import com.pelbezo.www.pojo.service.out.house.HouseMapListResult;
import com.pelbezo.www.pojo.service.out.house.HouseMapPointResult;
import com.pelbezo.www.service.comm.ICommService;
import com.pelbezo.www.service.comm.IMetroService;
import com.pelbezo.www.service.house.IRentHouseService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MapHouseRentPageServiceApiImpl implements IMapHouseRentPageServiceApi {

    @Autowired
    IRentHouseService rentHouseService;

    @Autowired
    IMetroService metroService;

    @Autowired
    ICommService commService;

    /**
     * 按区查询地图 出租房 房源
     *
     * @param param 地图搜索参数
     * @return
     */
    @Override
    public List<HouseMapPointResult> queryRentMapHouseArea(HouseMapParam param) {
        // Area, region and community groupings each have their own service method, so the caller
        // picks the grouping by which method it calls.
        List<HouseMapPointResult> results = this.rentHouseService.queryRentMapHouseArea(param);
        return results;
    }

    /**
     * 按版块查询地图 出租房 房源
     *
     * @param param 地图搜索参数
     * @return
     */
    @Override
    public List<HouseMapPointResult> queryRentMapHouseRegion(HouseMapParam param) {
        List<HouseMapPointResult> results = this.rentHouseService.queryRentMapHouseRegion(param);
        return results;
    }

    /**
     * 按小区查询地图 出租房 房源
     *
     * @param param 地图搜索参数
     * @return
     */
    @Override
    public List<HouseMapPointResult> queryRentMapHouseCommunity(HouseMapParam param) {
        List<HouseMapPointResult> results = this.rentHouseService.queryRentMapHouseCommunity(param);
        return results;
    }


    /**
     * 获取地图模式出租房房源搜索列表
     *
     * @param param 搜索参数
     * @return
     */
    @Override
    public WebPage<HouseMapListResult> queryRentHouseMapList(HouseMapListParam param, int page, int limit) {
        // Paged list counterpart of the point queries; page and limit are passed through without
        // checks.
        WebPage<HouseMapListResult> result = this.rentHouseService.queryRentHouseMapList(param, page, limit);
        return result;
    }

    /**
     * 查询所有地铁线
     *
     * @param cityCode 城市代码
     * @return
     */
    @Override
    public List<MetroLinesResult> queryMetroLines(String cityCode) {
        List<MetroLinesResult> results = this.metroService.queryMetroLines(cityCode);
        return results;
    }

    /**
     * 按地铁站查询地图 出租房 房源
     *
     * @param param 地图搜索参数
     * @return
     */
    @Override
    public List<HouseMapPointResult> queryRentMapHouseMetro(HouseMapParam param) {
        // The metro grouping uses the same HouseMapParam as the area-based point queries.
        List<HouseMapPointResult> results = this.rentHouseService.queryRentMapHouseMetro(param);
        return results;
    }

    /**
     * 按地铁站查询地图 地铁站 临近 小区 房源
     *
     * @param param 地图搜索参数
     * @return
     */
    @Override
    public List<HouseMapPointResult> queryRentMapHouseCommunityMetro(HouseMapParam param) {
        List<HouseMapPointResult> results = this.rentHouseService.queryRentMapHouseCommunityMetro(param);
        return results;
    }

    /**
     * 获取地图模式按地铁站查询地图出租房房源搜索列表
     *
     * @param param 搜索参数
     * @return
     */
    @Override
    public WebPage<HouseMapListResult> queryRentHouseMapMetroList(HouseMapListParam param, int page, int limit) {
        // Paged list for the metro-based map search, kept apart from the plain map list so each
        // has its own service query.
        WebPage<HouseMapListResult> result = this.rentHouseService.queryRentHouseMapMetroList(param, page, limit);
        return result;
    }

    /**
     * 出租房查询条件列表
     *
     * @return
     */
    @Override
    public List<QueryCondition> queryConditionsSellHouse(String cityCode) {
        // Starts from the same RENTHOUSE condition set used by the rental list page.
        List<QueryCondition> results = this.commService.queryQueryConditions(cityCode, ConditionTypeEnum.RENTHOUSE);
        // A fresh list is always returned, so callers get an empty list, never null, when
        // commService returns null or nothing.
        List<QueryCondition> list = new ArrayList<>();
        if (results != null && results.size() > 0) {
            for (QueryCondition queryCondition : results) {
                // Conditions whose code equals "labels" or "dianti" are skipped and the rest keep
                // their order; for example codes [price, labels, room, dianti] become [price,
                // room].
                if (queryCondition.getConditionCode().equals("labels") || queryCondition.getConditionCode().equals("dianti")) {
                    continue;
                } else {
                    list.add(queryCondition);
                }
            }
        }
        return list;
    }

}
