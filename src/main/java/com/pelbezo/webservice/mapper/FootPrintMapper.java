package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.service.FootPrint.FootPrintToQueryEntity;
import com.pelbezo.www.pojo.service.FootPrint.FootPrintToSaveEntity;
import com.github.pagehelper.Page;

/** Reads and writes customer footprints (houses viewed). */
public interface FootPrintMapper {

    Page<FootPrintToQueryEntity> querySaleFootPrintByCustId(String custId, String type);

    Page<FootPrintToQueryEntity> queryRentFootPrintByCustId(String custId, String type);

    Page<FootPrintToQueryEntity> queryNewHouseFootPrintByCustId(String custId, String type);

    int saveFootPrint(FootPrintToSaveEntity footPrintToSaveEntity);

    /** Only fooPrintCount is filled. */
    FootPrintToQueryEntity queryFootPrintCountByCustId(String custId);

    /** Marks the footprint invalid. */
    int deleteFootPrint(String id);
}
