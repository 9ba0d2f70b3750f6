package com.pelbezo.www.service.user;

import com.pelbezo.www.pojo.service.user.CustCustomerEntity;
import com.pelbezo.www.pojo.service.user.CustCustomerInsertBingdingParam;
import com.pelbezo.www.pojo.service.user.CustCustomerParam;
import com.pelbezo.www.pojo.service.user.CustCustomerUpdateBingdingParam;

import java.util.Map;

/**
 * Customer accounts: register, log in and out, profile and password, third-party sign-in.
 * Login methods return the login key (Redis key) of the session.
 */
public interface CustCustomerService {

    boolean saveCustCustomer(CustCustomerParam custCustomerParam);

    String sendMobileMsgVerfyCode(String mobile);

    /**
     * Password login; returns the login key.
     */
    String customerLogin(String mobile, String password);

    /**
     * Drops the login key.
     */
    boolean customerLoginout(String redisKey);

    /**
     * Login with a text message code; returns the login key.
     */
    String customerMobileLogin(String mobile, String msgCode);

    boolean updateCustCustomer(CustCustomerEntity custCustomerEntity);

    boolean queryIsExistMobile(String mobile);

    boolean updateCustomerPwdByMobile(String mobile, String password);

    /**
     * Whether msgCode is the code last sent to the mobile.
     */
    boolean mobileMsgCheck(String mobile, String msgCode);

    /**
     * Binds a third-party account to a mobile.
     */
    Map<String, Object> bindingThirdparty(CustCustomerInsertBingdingParam custCustomerInsertBingdingParam);

    /**
     * Changes the mobile a third-party account is bound to.
     */
    String updateBingding(CustCustomerUpdateBingdingParam custCustomerUpdateBingdingParam);

    /**
     * Logs in with a provider's code; numType names the provider.
     */
    String thirdPartyLogin(String code, String numType);
}
