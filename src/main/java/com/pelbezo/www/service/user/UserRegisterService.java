package com.pelbezo.www.service.user;

import com.pelbezo.www.pojo.service.user.CustCustomerParam;

import java.util.Map;

/**
 * Customer registration operations: the map-based methods take raw request parameters, while
 * saveCustCustomer takes a typed entity.
 */
public interface UserRegisterService {

    /**
     * 用户注册
     * @param params
     * @return
     */
    boolean userRegister(Map<Object, Object> params);

    /**
     * 判断手机号是否被注册。
     *
     * @param customerPhoneNumber 手机号
     * @return
     */
    boolean queryIsExistMobile(String customerPhoneNumber);

    String sendMessage(String mobile);

    /**
     * 新增用户信息
     * @param custCustomerParam 用户实体类
     * @return
     */
    boolean saveCustCustomer(CustCustomerParam custCustomerParam);

    /**
     * 用户手机号验证
     * @param mobile 手机号
     * @param verifyCode 验证码
     * @return
     */
    boolean userMobileCheck(String mobile , String verifyCode);

    /**
     * 注册更新用户信息
     * @param params
     * @return
     */
    boolean updateCustCustomer(Map<Object, Object> params);
}
