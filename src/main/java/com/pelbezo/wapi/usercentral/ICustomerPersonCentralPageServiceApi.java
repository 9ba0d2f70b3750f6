/*
 * Declares the personal centre: the customer's detail and basic info by user key, province, city
 * and county division lists, and footprints that can be paged, counted, saved and deleted.
 */
package com.pelbezo.wapi.usercentral;

import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.FootPrint.FootPrintToQueryEntity;
import com.pelbezo.www.pojo.service.FootPrint.FootPrintToSaveEntity;
import com.pelbezo.www.pojo.service.out.usercentral.AdministrativeDivisionEntity;
import com.pelbezo.www.pojo.service.user.CustCustomerEntity;

import java.util.List;

/**
 * 用户中心个人中心页: personal info, divisions and footprints.
 */
public interface ICustomerPersonCentralPageServiceApi {

    CustCustomerEntity queryPersonalDetailInfo(String key);

    CustCustomerEntity queryPersonalInfo(String key);

    List<AdministrativeDivisionEntity> queryAllPrivinceDataList();

    /**
     * Divisions nest by code: provinces come first, then cities by province code, then counties by
     * city code.
     */
    List<AdministrativeDivisionEntity> queryCityAreaListByPrivinceCode(String privinceCode);

    List<AdministrativeDivisionEntity> queryCountryAreaListByCityCode(String cityCode);

    List<AdministrativeDivisionEntity> queryAllAreaList();

    WebPage<FootPrintToQueryEntity> queryFootPrintByCustId(String key, String type, int page, int limit);

    boolean saveFootPrint(FootPrintToSaveEntity footPrintToSaveEntity);

    /**
     * The count comes back as a FootPrintToQueryEntity, the same type the paged query lists.
     */
    FootPrintToQueryEntity queryFootPrintCountByCustId(String key);

    boolean deleteFootPrint(String id);
}
