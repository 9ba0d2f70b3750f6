/*
 * Declares the owner entrustment page. It pages entrustments per user key, saves one with a verify
 * code and sends that code to a mobile. It also offers pay-off method options, cancels and updates
 * entrustments, and looks up communities, buildings, units and houses.
 */
package com.pelbezo.wapi.usercentral;

import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.out.comm.SelectItemResult;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerEntrustParamEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerHouseEntrustmentEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerUserCentralBuildingEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerUserCentralBuildingHouseEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerUserCentralCommunityEntity;

import java.util.List;
import java.util.Map;

/**
 * 用户中心房源委托页: owner entrustments.
 */
public interface ICustomerHouseEntrustPageServiceApi {

    WebPage<CustomerHouseEntrustmentEntity> queryHouseEntrustPageList(String key, int page, int limit);

    void saveHouseEntrustmentData(CustomerHouseEntrustmentEntity houseEntity, String verifyCode);

    void sendHouseVerifyCode(String mobile);

    /**
     * Options come grouped in a map from a string key to lists of SelectItemResult.
     */
    Map<String, List<SelectItemResult>> queryPayOffMethod();

    void cancelEntrust(String entrustId);

    /**
     * The lookups chain by id: a region code gives communities, a community id gives buildings,
     * and a building id gives units and houses.
     */
    List<CustomerUserCentralCommunityEntity> queryCommunityListApi(String rgCode);

    List<CustomerUserCentralBuildingEntity> queryBuildingsDataApi(String communityId);

    List<CustomerUserCentralBuildingHouseEntity> queryBuildingUnityAndHouseApi(String buildingId);

    CustomerHouseEntrustmentEntity queryEntrustDataByCustIdAndEntrustId(String key, String entrustId);

    boolean updateCustomerEntrust(CustomerEntrustParamEntity entrustEntity);

    void cancelOurHouseByHouseId(String houseId, String key);
}
