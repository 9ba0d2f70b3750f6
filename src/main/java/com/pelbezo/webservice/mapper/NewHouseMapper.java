package com.pelbezo.webservice.mapper;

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
import com.github.pagehelper.Page;

import java.util.List;

/** Reads new-house projects with their images, room types, prices, permits, dates and news; counts views. */
public interface NewHouseMapper {

    NewHouseDetailResult selectNewHouseDetailInfo(int newHouseId);

    /** Adds one view to the project row of tableName. */
    int updateBrowseCnt(String tableName, int newHouseId);

    List<NewHouseTypeList> selectNewHouseType(int newHouseId);

    List<NewHouseImgList> selectNewHouseImgs(int newHouseId);

    /** Projects near avgPrice. */
    List<SameNewHouseList> querySameNewHouseList(int avgPrice, int limit);

    /** Project news. */
    List<NewHouseDynamicResult> queryNewHouseDynamicByProjectId(String projectId);

    List<PresalePermitResult> queryPresalePermitByProjectId(String projectId);

    /** Delivery dates. */
    List<RoomTimeResult> queryRoomTimeByProjectId(String projectId);

    List<OpenDateResult> queryOpenDateByProjectId(String projectId);

    List<NewHousePriceDetailResult> queryNewHousePriceDetailByProjectId(String projectId);

    List<GoodNewHouseListResult> queryGoodProjects(String cityCode, int limit);

    List<HotNewHouseListResult> queryHotProjects(String cityCode, int limit);

    Page<NewHouseListResult> queryNewHouseList(NewHouseQueryParam param);

    Page<NewHouseListResult> queryNewHouseListByName(String cityCode, String name);
}
