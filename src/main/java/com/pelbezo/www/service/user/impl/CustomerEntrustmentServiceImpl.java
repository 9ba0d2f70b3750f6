/*
 * Backs the owner's entrustments in the user centre: listing them page by page, saving a new one
 * after an SMS check, editing and cancelling them, and the lookups that feed the entrustment form
 * (communities by region code, buildings of a community, units and houses of a building, rent
 * payment options). Saving compares the given code with the cache entry under the submitted
 * mobile, the same entry the account service checks after a code is sent. The remaining methods
 * hand their arguments straight to the mapper and return its result.
 */
package com.pelbezo.www.service.user.impl;

import com.pelbezo.api.RedisGetIdServiceApi;
import com.pelbezo.webservice.mapper.CustomerEntrustmentMapper;
import com.pelbezo.wutils.exception.BusinessException;
import com.pelbezo.wutils.redis.ICacheService;
import com.pelbezo.www.global.WebGlobal;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.out.comm.SelectItemResult;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerEntrustParamEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerHouseEntrustmentEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerUserCentralBuildingEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerUserCentralBuildingHouseEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerUserCentralCommunityEntity;
import com.pelbezo.www.service.comm.IFormService;
import com.pelbezo.www.service.user.ICustomerEntrustmentService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户个人中心 业主委托
 */
@Service
public class CustomerEntrustmentServiceImpl implements ICustomerEntrustmentService {

    @Autowired
    private CustomerEntrustmentMapper mCustomerEntrustmentMapper;
    @Autowired
    private RedisGetIdServiceApi mRedisGetIdServiceApi;
    @Autowired
    private ICacheService mICacheService;
    @Autowired
    private IFormService mIFormService;

    @Override
    public WebPage<CustomerHouseEntrustmentEntity> queryHouseEntrustmentDataList(String custId, int page, int limit) {
        // PageHelper applies to the very next query on this thread, so the mapper call must follow
        // directly.
        PageHelper.startPage(page, limit);
        Page<CustomerHouseEntrustmentEntity> pageObj = mCustomerEntrustmentMapper.queryHouseEntrustmentDataList(custId);
        return new WebPage<CustomerHouseEntrustmentEntity>(pageObj);
    }

    @Override
    public void saveHouseEntrustmentData(CustomerHouseEntrustmentEntity houseEntity, String verifyCode) {
        // Mobile and code are tested for empty before the cache lookup, because the mobile is the
        // cache key.
        if (StringUtils.isEmpty(houseEntity.getMobile())) {
            throw new BusinessException("手机号码不能为空");
        }
        if (StringUtils.isEmpty(verifyCode)) {
            throw new BusinessException("短信验证码不能为空");
        }
        String code = mICacheService.getCache(houseEntity.getMobile());
        // Calling equals on the submitted code means a missing cache entry (null) compares unequal
        // and is reported as a wrong code.
        if (!verifyCode.equals(code)) {
            throw new BusinessException("输入的验证码有误");
        }
        // Reached only after the code matched the cached one for this same mobile.
        mCustomerEntrustmentMapper.saveHouseEntrustmentData(houseEntity);
    }

    @Override
    public void queryHouseVerifyCode(String mobile) {
        // The returned code is used only to detect refusal; null means a request too soon after
        // the last one.
        String authCode = mRedisGetIdServiceApi.getMsgAuthCode(mobile);
        if (null == authCode) {
            throw new BusinessException("请勿频繁操作!");
        }
    }

    @Override
    public Map<String, List<SelectItemResult>> queryPayOffMethod() {
        // The rent payment types are the select items stored under the RENT_PAY_TYPE code, grouped
        // in the map as the form service returns them.
        return mIFormService.querySelectByCode(WebGlobal.RENT_PAY_TYPE);
    }

    @Override
    public void concelEntrust(String entrustId) {
        mCustomerEntrustmentMapper.concelEntrust(entrustId);
    }

    @Override
    public List<CustomerUserCentralCommunityEntity> queryCommunityList(String rgCode) {
        return mCustomerEntrustmentMapper.queryCommunityList(rgCode);
    }

    @Override
    public List<CustomerUserCentralBuildingEntity> queryBuildingsData(String communityId) {
        return mCustomerEntrustmentMapper.queryBuildingsData(communityId);
    }

    @Override
    public List<CustomerUserCentralBuildingHouseEntity> queryBuildingUnityAndHouse(String buildingId) {
        return mCustomerEntrustmentMapper.queryBuildingUnityAndHouse(buildingId);
    }

    @Override
    public CustomerHouseEntrustmentEntity queryEntrustDataByCustIdAndEntrustId(String custId, String entrustId) {
        return mCustomerEntrustmentMapper.queryEntrustDataByCustIdAndEntrustId(custId, entrustId);
    }

    @Override
    public boolean updateCustomerEntrust(CustomerEntrustParamEntity entrustEntity) {
        // True when at least one row was updated, false when none matched.
        return mCustomerEntrustmentMapper.updateCustomerEntrust(entrustEntity) > 0;
    }

    @Override
    public void cancelOurHouseById(String houseId, String custId) {
        mCustomerEntrustmentMapper.cancelOurHouseById(houseId, custId);
    }
}
