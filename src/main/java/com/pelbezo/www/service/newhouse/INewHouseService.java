package com.pelbezo.www.service.newhouse;

import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.input.newhouse.NewHouseQueryParam;
import com.pelbezo.www.pojo.service.out.newhouse.GoodNewHouseListResult;
import com.pelbezo.www.pojo.service.out.newhouse.HotNewHouseListResult;
import com.pelbezo.www.pojo.service.out.newhouse.NewHouseDetailResult;
import com.pelbezo.www.pojo.service.out.newhouse.NewHouseDynamicResult;
import com.pelbezo.www.pojo.service.out.newhouse.NewHouseImgList;
import com.pelbezo.www.pojo.service.out.newhouse.NewHouseListResult;
import com.pelbezo.www.pojo.service.out.newhouse.NewHousePriceDetailResult;
import com.pelbezo.www.pojo.service.out.newhouse.NewHouseTypeList;
import com.pelbezo.www.pojo.service.out.newhouse.OpenDateResult;
import com.pelbezo.www.pojo.service.out.newhouse.PresalePermitResult;
import com.pelbezo.www.pojo.service.out.newhouse.RoomTimeResult;
import com.pelbezo.www.pojo.service.out.newhouse.SameNewHouseList;

import java.util.List;

/**
 * New-house projects (新房楼盘): detail and its parts, same-price projects, and list searches.
 */
public interface INewHouseService {

    /**
     * 新房详情 (counts a view).
     */
    NewHouseDetailResult selectNewHouseDetailInfo(int newHouseId);

    /**
     * 户型
     */
    List<NewHouseTypeList> selectNewHouseType(int newHouseId);

    List<NewHouseImgList> selectNewHouseImgs(int newHouseId);

    /**
     * 同价楼盘: projects around the given average price.
     */
    List<SameNewHouseList> querySameNewHouseList(int avgPrice, int limit);

    /**
     * 楼盘动态
     */
    List<NewHouseDynamicResult> queryNewHouseDynamicByProjectId(String projectId);

    /**
     * 预售许可证
     */
    List<PresalePermitResult> queryPresalePermitByProjectId(String projectId);

    /**
     * 交房时间
     */
    List<RoomTimeResult> queryRoomTimeByPorjectId(String projectId);

    /**
     * 开盘时间
     */
    List<OpenDateResult> queryOpenDateByProjectId(String projectId);

    /**
     * 价格明细
     */
    List<NewHousePriceDetailResult> queryNewHousePriceDetailByProjectId(String projectId);

    /**
     * 好盘
     */
    List<GoodNewHouseListResult> queryGoodProjects(String cityCode, int limit);

    /**
     * 热门楼盘
     */
    List<HotNewHouseListResult> queryHotProjects(String cityCode, int limit);

    /**
     * Paged search by the conditions in param; null when param or its city code is missing.
     */
    WebPage<NewHouseListResult> queryNewHouseList(NewHouseQueryParam param, int page, int limit);

    /**
     * Paged search by project name; an empty page when city or name is missing.
     */
    WebPage<NewHouseListResult> queryNewHouseListByName(String cityCode, String name, int page, int limit);
}
