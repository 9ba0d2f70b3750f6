/*
 * Serves owner house-entrustment operations: listing, saving, updating and cancelling
 * entrustments, sending a verification code, and the community, building and unit lookups used to
 * pick a house. Methods that act for the logged-in user first turn a login key into a user id via
 * getUserIdByRedisKey. That key comes either from a parameter or from the entity's own
 * getLoginKey, and the id is written into the entity before the call goes to the entrustment
 * service. The other methods forward their arguments as given, with no user lookup. All work is
 * done by the injected entrustment service.
 */
package com.pelbezo.www.service.api.impl.usercentral;

import com.pelbezo.wapi.usercentral.ICustomerHouseEntrustPageServiceApi;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.out.comm.SelectItemResult;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerEntrustParamEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerHouseEntrustmentEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerUserCentralBuildingEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerUserCentralBuildingHouseEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerUserCentralCommunityEntity;
import com.pelbezo.www.service.user.ICustomerEntrustmentService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CustomerHouseEntrustPageServiceApiImpl extends CustomerPersonalCentralBaseServiceApi implements ICustomerHouseEntrustPageServiceApi {

    @Autowired
    private ICustomerEntrustmentService mICustomerEntrustmentService;

    /**
    * 描述: 查询房屋委托 信息
    * @param key
    * @param page 页码
    * @param limit 每页大小
    * @return com.pelbezo.www.pojo.comm.WebPage<com.pelbezo.www.pojo.service.out.usercentral.CustomerHouseEntrustmentEntity>
    */
    @Override
    public WebPage<CustomerHouseEntrustmentEntity> queryHouseEntrustPageList(String key, int page, int limit) {
        String userId = this.getUserIdByRedisKey(key);
        return mICustomerEntrustmentService.queryHouseEntrustmentDataList(userId, page, limit);
    }

    /**
    * 描述: 保存房屋委托 信息
    * @param houseEntity
    * @param verifyCode
    * @return void
    */
    @Override
    public void saveHouseEntrustmentData(CustomerHouseEntrustmentEntity houseEntity, String verifyCode) {
        // The customer id comes from the cached session, not from the caller, and it replaces any
        // custId the entity already held before the save runs with the verification code.
        String userId = this.getUserIdByRedisKey(houseEntity.getLoginKey());
        houseEntity.setCustId(userId);
        mICustomerEntrustmentService.saveHouseEntrustmentData(houseEntity, verifyCode);
    }

    /**
    * 描述: 发送房屋委托验证码
    * @param mobile
    * @return void
    */
    @Override
    public void sendHouseVerifyCode(String mobile) {
        // Sending is done inside the entrustment service's queryHouseVerifyCode, and the mobile
        // number is forwarded as given; nothing is returned to the caller.
        mICustomerEntrustmentService.queryHouseVerifyCode(mobile);
    }
    /**
    * 描述: 获取付款方式 数据列表
    * @return java.util.Map<java.lang.String,java.util.List<com.pelbezo.www.pojo.service.out.comm.SelectItemResult>>
    */
    @Override
    public Map<String, List<SelectItemResult>> queryPayOffMethod() {
        return mICustomerEntrustmentService.queryPayOffMethod();
    }
    /**
    * 描述: 取消委托 根据id
    * @param entrustId
    * @return void
    */
    @Override
    public void cancelEntrust(String entrustId) {
        // Cancels by entrustment id alone with no login key lookup, unlike cancelOurHouseByHouseId
        // below.
        mICustomerEntrustmentService.concelEntrust(entrustId);
    }

    /**
    * 描述: 根据区划码查询 小区列表
    * @param rgCode
    * @return java.util.List<com.pelbezo.www.pojo.service.out.usercentral.CustomerUserCentralCommunityEntity>
    */
    @Override
    public List<CustomerUserCentralCommunityEntity> queryCommunityListApi(String rgCode) {
        // First step of the lookup chain: a region code gives communities, their ids feed
        // queryBuildingsDataApi, and those building ids feed queryBuildingUnityAndHouseApi.
        return mICustomerEntrustmentService.queryCommunityList(rgCode);
    }
    /**
    * 描述: 根据小区Id 查询楼栋数据
    * @param communityId
    * @return java.util.List<com.pelbezo.www.pojo.service.out.usercentral.CustomerUserCentralBuildingEntity>
    */
    @Override
    public List<CustomerUserCentralBuildingEntity> queryBuildingsDataApi(String communityId) {
        return mICustomerEntrustmentService.queryBuildingsData(communityId);
    }

    /**
     * 描述: 根据楼栋Id 查询单元和房间号数据
     * @param buildingId
     * @return java.util.List<com.pelbezo.www.pojo.service.out.usercentral.CustomerUserCentralBuildingHouseEntity>
     */
    @Override
    public List<CustomerUserCentralBuildingHouseEntity> queryBuildingUnityAndHouseApi(String buildingId) {
        return mICustomerEntrustmentService.queryBuildingUnityAndHouse(buildingId);
    }

    /**
    * 描述: 根据用户id 及委托id 查询相应委托信息
    * @param key
    * @param entrustId
    * @return com.pelbezo.www.pojo.service.out.usercentral.CustomerHouseEntrustmentEntity
    */
    @Override
    public CustomerHouseEntrustmentEntity queryEntrustDataByCustIdAndEntrustId(String key, String entrustId) {
        String userId = this.getUserIdByRedisKey(key);
        // The lookup is keyed on both the resolved user id and the entrustment id.
        return mICustomerEntrustmentService.queryEntrustDataByCustIdAndEntrustId(userId,entrustId);
    }

    /**
    * 描述: 修改业主委托 信息
    * @param entrustEntity
    * @return boolean
    */
    @Override
    public boolean updateCustomerEntrust(CustomerEntrustParamEntity entrustEntity) {
        // Works the same way as saving: the login key carried inside the parameter entity is
        // resolved and its custId is replaced before the update. The service's boolean is returned
        // unchanged.
        String userId = this.getUserIdByRedisKey(entrustEntity.getLoginKey());
        entrustEntity.setCustId(userId);
        return mICustomerEntrustmentService.updateCustomerEntrust(entrustEntity);
    }

    /**
    * 描述: 取消本房源
    * @param houseId
    * @param key
    * @return void
    */
    @Override
    public void cancelOurHouseByHouseId(String houseId, String key) {
        String userId = this.getUserIdByRedisKey(key);
        // The argument order flips here: the service takes houseId first, then the resolved user
        // id.
        mICustomerEntrustmentService.cancelOurHouseById(houseId,userId);
    }


}
