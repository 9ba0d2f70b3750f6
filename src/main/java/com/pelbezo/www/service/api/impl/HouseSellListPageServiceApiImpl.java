/*
 * Serves the for-sale list page as a thin layer: each method forwards its arguments to one
 * injected service and returns the result unchanged. Searches by community name, area or region,
 * or metro station, and the quality-listing page all go to houseService. areaService supplies area
 * and region pick lists, metroService supplies lines and stations, and commService supplies the
 * filter list under the SELLHOUSE condition type. No state is shared between calls and no call
 * order is enforced.
 */
package com.pelbezo.www.service.api.impl;

import com.pelbezo.enums.pc.ConditionTypeEnum;
import com.pelbezo.wapi.IHouseSellListPageServiceApi;
import com.pelbezo.www.pojo.comm.QueryCondition;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.input.house.SellHouseParam;
import com.pelbezo.www.pojo.service.out.comm.AreaResult;
import com.pelbezo.www.pojo.service.out.comm.MetroLinesResult;
import com.pelbezo.www.pojo.service.out.comm.MetroStationResult;
import com.pelbezo.www.pojo.service.out.comm.RegionResult;
import com.pelbezo.www.pojo.service.out.house.GoodHouseListResult;
import com.pelbezo.www.pojo.service.out.house.HouseListResult;
import com.pelbezo.www.service.comm.IAreaService;
import com.pelbezo.www.service.comm.ICommService;
import com.pelbezo.www.service.comm.IMetroService;
import com.pelbezo.www.service.house.IHouseService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HouseSellListPageServiceApiImpl implements IHouseSellListPageServiceApi {
    /**
     * Every sale listing query in this class goes through this one service; there is no separate
     * sale-house service.
     */
    @Autowired
    IHouseService houseService;

    @Autowired
    IAreaService areaService;

    @Autowired
    IMetroService metroService;

    @Autowired
    ICommService commService;


    /**
     * 根据小区名称查询出售房信息
     *
     * @param cityCode      城市编码
     * @param communityName 小区名称
     * @param page          页
     * @param limit         行
     * @return
     */
    @Override
    public WebPage<HouseListResult> queryHouseSellListByCoummunity(String cityCode, String communityName, int page, int limit) {
        // cityCode and communityName are passed as given, with no trimming or empty check at this
        // layer.
        WebPage<HouseListResult> result = this.houseService.querySellHouseByCoummunity(cityCode, communityName, page, limit);
        return result;
    }

    /**
     * 查询区
     *
     * @return
     */
    @Override
    public List<AreaResult> queryAreaByCity(String cityCode) {
        List<AreaResult> results = this.areaService.queryAreaByCity(cityCode);
        return results;
    }

    /**
     * 查询板块
     *
     * @param areaCode 区代码
     * @return
     */
    @Override
    public List<RegionResult> queryRegionByArea(String cityCode, String areaCode) {
        // The region lookup is scoped by both cityCode and areaCode.
        List<RegionResult> results = this.areaService.queryRegionByArea(cityCode, areaCode);
        return results;
    }

    /**
     * 出售房区域查询
     *
     * @param param 板块,区参数
     * @return
     */
    @Override
    public WebPage<HouseListResult> queryHouseSellListByArea(SellHouseParam param, int page, int limit) {
        // SellHouseParam is forwarded untouched; which fields are used, such as area or region
        // codes, is decided by houseService.
        WebPage<HouseListResult> result = this.houseService.querySellHouseListByArea(param, page, limit);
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
     * 查询地铁某条线上的站点
     *
     * @param cityCode 城市代码
     * @param lineId   地铁线编号
     * @return
     */
    @Override
    public List<MetroStationResult> queryMetroStationsByLine(String cityCode, int lineId) {
        // lineId is a primitive int and usually comes from a line returned by queryMetroLines.
        List<MetroStationResult> results = this.metroService.queryMetroStationsByLine(cityCode, lineId);
        return results;
    }

    /**
     * 根据地铁站查询出售房信息
     *
     * @param param 地铁参数
     * @return
     */
    @Override
    public WebPage<HouseListResult> querySellHouseListByMetro(SellHouseParam param, int page, int limit) {
        // Uses the same SellHouseParam type as the area search, so one parameter object can drive
        // either search.
        WebPage<HouseListResult> result = this.houseService.querySellHouseListByMetro(param, page, limit);
        return result;
    }

    /**
     * 查询优质房源信息
     *
     * @param cityCode 城市代码
     * @return
     */
    @Override
    public WebPage<GoodHouseListResult> querySellGoodHouse(String cityCode, int page, int limit) {
        // page and limit are forwarded without a range check.
        WebPage<GoodHouseListResult> result = this.houseService.querySellGoodHouse(cityCode, page, limit);
        return result;
    }


    /**
     * 出售房查询条件列表
     *
     * @return
     */
    @Override
    public List<QueryCondition> queryConditionsSellHouse(String cityCode) {
        // The SELLHOUSE condition type selects the sale filter set, returned in full, unlike the
        // map-page version that removes some codes.
        List<QueryCondition> results = this.commService.queryQueryConditions(cityCode, ConditionTypeEnum.SELLHOUSE);
        return results;
    }

}
