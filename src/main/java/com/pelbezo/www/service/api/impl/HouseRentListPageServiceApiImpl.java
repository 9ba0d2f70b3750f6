/*
 * Serves the rental-house list page as a thin layer: each method forwards its arguments to one
 * injected service and returns the result unchanged. Searches by community name, by area or
 * region, or by metro station, and the quality-listing page, go to rentHouseService. Area and
 * region pick lists come from areaService, metro lines and stations come from metroService, and
 * the filter list comes from commService using the RENTHOUSE condition type. No state is shared
 * between calls and no call order is enforced.
 */
package com.pelbezo.www.service.api.impl;

import com.pelbezo.enums.pc.ConditionTypeEnum;
import com.pelbezo.wapi.IHouseRentListPageServiceApi;
import com.pelbezo.www.pojo.comm.QueryCondition;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.input.house.RentHouseParam;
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
import com.pelbezo.www.service.house.IRentHouseService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HouseRentListPageServiceApiImpl implements IHouseRentListPageServiceApi {

    /**
     * Backs every rental listing query in this class, from the community-name search to the
     * quality-listing page.
     */
    @Autowired
    IRentHouseService rentHouseService;

    @Autowired
    IHouseService houseService;

    @Autowired
    IAreaService areaService;

    @Autowired
    IMetroService metroService;

    @Autowired
    ICommService commService;

    /**
     * 根据小区名称查询出租房信息
     *
     * @return
     */
    @Override
    public WebPage<HouseListResult> queryHouseRentListByCoummunity(String cityCode, String communityName, int page, int limit) {
        // page and limit reach rentHouseService without any range check at this layer.
        WebPage<HouseListResult> result = this.rentHouseService.queryRentHouseByCoummunity(cityCode, communityName, page, limit);
        return result;
    }

    /**
     * 查询区
     *
     * @return
     */
    @Override
    public List<AreaResult> queryAreaByCity(String cityCode) {
        // Area lists are shared with the sale and new-house list pages, which call the same
        // areaService method.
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
        // cityCode is sent with areaCode, so the region lookup is scoped by both values and not by
        // the area code alone.
        List<RegionResult> results = this.areaService.queryRegionByArea(cityCode, areaCode);
        return results;
    }

    /**
     * 区域查询
     *
     * @param param 版块,区参数
     * @return
     */
    @Override
    public WebPage<HouseListResult> queryRentHouseByArea(RentHouseParam param, int page, int limit) {
        // The same RentHouseParam type also feeds the metro search below; which of its fields are
        // read is decided by rentHouseService.
        WebPage<HouseListResult> result = this.rentHouseService.queryRentHouseByArea(param, page, limit);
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
        // lineId is a primitive int, so a line must be chosen before stations can be requested;
        // the value usually comes from the result of queryMetroLines.
        List<MetroStationResult> results = this.metroService.queryMetroStationsByLine(cityCode, lineId);
        return results;
    }

    /**
     * 根据地铁站查询出租房信息
     *
     * @param param 地铁参数
     * @return
     */
    @Override
    public WebPage<HouseListResult> queryRentHouseByMetro(RentHouseParam param, int page, int limit) {
        // Only the called service method differs from the area search; the parameter object, page
        // and limit are passed the same way.
        WebPage<HouseListResult> result = this.rentHouseService.queryRentHouseByMetro(param, page, limit);
        return result;
    }

    /**
     * 查询优质房源信息
     *
     * @param cityCode 城市代码
     * @return
     */
    @Override
    public WebPage<GoodHouseListResult> queryRentGoodHouses(String cityCode, int page, int limit) {
        WebPage<GoodHouseListResult> result = this.rentHouseService.queryRentGoodHouses(cityCode, page, limit);
        return result;
    }

    /**
     * 出租房查询条件列表
     *
     * @return
     */
    @Override
    public List<QueryCondition> queryConditionsSellHouse(String cityCode) {
        // The RENTHOUSE condition type selects the rental filter set, and the list is returned
        // unfiltered, unlike the map-page versions that drop some condition codes.
        List<QueryCondition> results = this.commService.queryQueryConditions(cityCode, ConditionTypeEnum.RENTHOUSE);
        return results;
    }

}
