package com.pelbezo.www.service.user;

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
 * 业主委托: an owner's house entrustments and the look-ups of the entrustment form.
 */
public interface ICustomerEntrustmentService {

    WebPage<CustomerHouseEntrustmentEntity> queryHouseEntrustmentDataList(String custId, int page, int limit);

    /**
     * Saves an entrustment once verifyCode matches the code sent to its mobile.
     */
    void saveHouseEntrustmentData(CustomerHouseEntrustmentEntity houseEntity, String verifyCode);

    /**
     * Sends a verify code to the mobile.
     */
    void queryHouseVerifyCode(String mobile);

    /**
     * 付款方式, keyed by select code.
     */
    Map<String, List<SelectItemResult>> queryPayOffMethod();

    /**
     * 取消委托
     */
    void concelEntrust(String entrustId);

    /**
     * Communities of a district (rgCode: division code).
     */
    List<CustomerUserCentralCommunityEntity> queryCommunityList(String rgCode);

    List<CustomerUserCentralBuildingEntity> queryBuildingsData(String communityId);

    /**
     * Units and rooms of a building.
     */
    List<CustomerUserCentralBuildingHouseEntity> queryBuildingUnityAndHouse(String buildingId);

    CustomerHouseEntrustmentEntity queryEntrustDataByCustIdAndEntrustId(String custId, String entrustId);

    boolean updateCustomerEntrust(CustomerEntrustParamEntity entrustEntity);

    /**
     * 取消本房源: withdraws the customer's listed house.
     */
    void cancelOurHouseById(String houseId, String custId);
}
