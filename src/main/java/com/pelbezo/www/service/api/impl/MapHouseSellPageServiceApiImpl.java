/*
 * Serves the for-sale map page by forwarding map queries to houseService and returning its results
 * unchanged. Point queries take a HouseMapParam and return markers grouped by area, region,
 * community, metro station or community along a metro line. Paged list queries take a
 * HouseMapListParam with page and limit. metroService gives the metro lines. commService gives the
 * SELLHOUSE filter list, which this class trims of two condition codes before returning it. No
 * state is shared and no call order is enforced.
 */
package com.pelbezo.www.service.api.impl;

import com.pelbezo.enums.pc.ConditionTypeEnum;
import com.pelbezo.wapi.IMapHouseSellPageServiceApi;
import com.pelbezo.www.pojo.comm.QueryCondition;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.input.house.HouseMapListParam;
import com.pelbezo.www.pojo.service.input.house.HouseMapParam;
import com.pelbezo.www.pojo.service.out.comm.MetroLinesResult;
import com.pelbezo.www.pojo.service.out.house.HouseMapListResult;
import com.pelbezo.www.pojo.service.out.house.HouseMapPointResult;
import com.pelbezo.www.service.comm.ICommService;
import com.pelbezo.www.service.comm.IMetroService;
import com.pelbezo.www.service.house.IHouseService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MapHouseSellPageServiceApiImpl implements IMapHouseSellPageServiceApi {


    /**
     * All sale map queries go through this one service, mirroring how the rental map page relies
     * on rentHouseService.
     */
    @Autowired
    IHouseService houseService;

    @Autowired
    IMetroService metroService;

    @Autowired
    ICommService commService;

    /**
     * 按区查询地图 出售房 房源
     *
     * @param param 地图搜索参数
     * @return
     */
    @Override
    public List<HouseMapPointResult> querySellMapHouseArea(HouseMapParam param) {
        // Each grouping level has its own service method, so the caller chooses the level by which
        // method it calls.
        List<HouseMapPointResult> results = this.houseService.querySellMapHouseArea(param);
        return results;
    }


    /**
     * 按版块查询地图 出售房 房源
     *
     * @param param 地图搜索参数
     * @return
     */
    @Override
    public List<HouseMapPointResult> querySellMapHouseRegion(HouseMapParam param) {
        List<HouseMapPointResult> results = this.houseService.querySellMapHouseRegion(param);
        return results;
    }


    /**
     * 按小区查询地图 出售房 房源
     *
     * @param param 地图搜索参数
     * @return
     */
    @Override
    public List<HouseMapPointResult> querySellMapHouseCommunity(HouseMapParam param) {
        List<HouseMapPointResult> results = this.houseService.querySellMapHouseCommunity(param);
        return results;
    }


    /**
     * 获取地图模式出售房房源搜索列表
     *
     * @param param 搜索参数
     * @return
     */
    @Override
    public WebPage<HouseMapListResult> querySellHouseMapList(HouseMapListParam param, int page, int limit) {
        // page and limit are forwarded without range checks.
        WebPage<HouseMapListResult> result = this.houseService.querySellHouseMapList(param, page, limit);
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
     * 按地铁站查询地图 出售房 房源
     *
     * @param param 地图搜索参数
     * @return
     */
    @Override
    public List<HouseMapPointResult> querySellMapHouseMetro(HouseMapParam param) {
        // The metro grouping takes the same HouseMapParam as the area, region and community
        // queries.
        List<HouseMapPointResult> results = this.houseService.querySellMapHouseMetro(param);
        return results;
    }

    /**
     * 按地铁站查询地图 小区 房源(地铁沿线)
     *
     * @param param 地图搜索参数
     * @return
     */
    @Override
    public List<HouseMapPointResult> querySellMapHouseCommunityMetro(HouseMapParam param) {
        List<HouseMapPointResult> results = this.houseService.querySellMapHouseCommunityMetro(param);
        return results;
    }

    /**
     * 获取地图模式按地铁站查询地图出售房房源搜索列表
     *
     * @param param 搜索参数
     * @return
     */
    @Override
    public WebPage<HouseMapListResult> querySellHouseMapMetroList(HouseMapListParam param, int page, int limit) {
        // Paged list for the metro-based sale map search, separate from the plain map list query.
        WebPage<HouseMapListResult> result = this.houseService.querySellHouseMapMetroList(param, page, limit);
        return result;
    }

    /**
     * 出售房查询条件列表
     *
     * @return
     */
    @Override
    public List<QueryCondition> queryConditionsSellHouse(String cityCode) {
        // Starts from the full SELLHOUSE condition set that the sale list page returns unchanged.
        List<QueryCondition> results = this.commService.queryQueryConditions(cityCode, ConditionTypeEnum.SELLHOUSE);
        // A new list is built every time, so the result is empty rather than null when commService
        // returns null or an empty list.
        List<QueryCondition> list=new ArrayList<>();
        if(results!=null&&results.size()>0){
            for (QueryCondition queryCondition:results) {
                // Conditions coded "labels" or "dianti" are dropped and the others keep their
                // order; codes [area, labels, price] become [area, price].
                if(queryCondition.getConditionCode().equals("labels")||queryCondition.getConditionCode().equals("dianti")){
                    continue;
                }else{
                    list.add(queryCondition);
                }
            }
        }
        return list;
    }

}
