/*
 * Serves the new-house list page by forwarding each call to one injected service and returning its
 * result unchanged. commService supplies the filter list under the NEWHOUSE condition type, and
 * areaService supplies area and region pick lists. newHouseService supplies hot projects, name
 * searches and filtered project pages. The class keeps no state of its own and needs no particular
 * call order.
 */
package com.pelbezo.www.service.api.impl;

import com.pelbezo.enums.pc.ConditionTypeEnum;
import com.pelbezo.wapi.INewHouseListPageApi;
import com.pelbezo.www.pojo.comm.QueryCondition;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.input.newhouse.NewHouseQueryParam;
import com.pelbezo.www.pojo.service.out.comm.AreaResult;
import com.pelbezo.www.pojo.service.out.comm.RegionResult;
import com.pelbezo.www.pojo.service.out.newhouse.HotNewHouseListResult;
import com.pelbezo.www.pojo.service.out.newhouse.NewHouseListResult;
import com.pelbezo.www.service.comm.IAreaService;
import com.pelbezo.www.service.comm.ICommService;
import com.pelbezo.www.service.newhouse.INewHouseService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NewHouseListPageApiImpl implements INewHouseListPageApi {

    @Autowired
    ICommService commService;

    @Autowired
    IAreaService areaService;

    @Autowired
    INewHouseService newHouseService;

    /**
     * 新房查询条件列表
     *
     * @return
     */
    @Override
    public List<QueryCondition> queryConditionsSellHouse(String cityCode) {
        // The NEWHOUSE condition type selects the new-house filter set, and it is returned
        // unfiltered.
        List<QueryCondition> results = this.commService.queryQueryConditions(cityCode, ConditionTypeEnum.NEWHOUSE);
        return results;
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
        // The region lookup is scoped by both cityCode and areaCode, the same as on the rental and
        // sale list pages.
        List<RegionResult> results = this.areaService.queryRegionByArea(cityCode, areaCode);
        return results;
    }

    /**
     * 热门楼盘项目列表
     *
     * @param cityCode 城市代码
     * @return
     */
    @Override
    public List<HotNewHouseListResult> queryHotProjects(String cityCode, int limit) {
        // limit caps the hot-project list size and is passed without a range check.
        List<HotNewHouseListResult> results = this.newHouseService.queryHotProjects(cityCode, limit);
        return results;
    }

    /**
     * 按名称查询楼盘列表
     *
     * @param cityCode  城市代码
     * @param name      楼盘名称
     * @param page      页数
     * @param limit     页大小
     * @return
     */
    @Override
    public WebPage<NewHouseListResult> queryNewHouseListByName(String cityCode, String name, int page, int limit) {
        // cityCode and name are forwarded as given, with no trimming or empty check before the
        // name search.
        WebPage<NewHouseListResult> result = this.newHouseService.queryNewHouseListByName(cityCode,name, page, limit);
        return result;
    }

    /**
     * 查询楼盘列表
     * @param param   搜索参数
     * @return
     */
    @Override
    public WebPage<NewHouseListResult> queryNewHouseList(NewHouseQueryParam param, int page, int limit) {
        // The filter object is forwarded untouched, and page and limit go straight to
        // newHouseService with no bounds check at this layer.
        WebPage<NewHouseListResult> result = this.newHouseService.queryNewHouseList(param,page,limit);
        return result;
    }
}
