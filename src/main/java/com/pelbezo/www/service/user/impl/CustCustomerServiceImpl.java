/*
 * Handles the customer account: registration, password and SMS-code login, logout, profile and
 * password updates, and sign-in through an outside provider. Every successful login path ends in
 * login(), which strips the password from the entity and caches it under a fresh key that callers
 * then present to the user centre. SMS codes are checked against the cache entry keyed by the
 * mobile itself, so a code has to be sent through RedisGetIdServiceApi before any check can pass.
 * Provider sign-in first turns the provider's code into an openId over HTTP, then looks up or
 * writes the openId and numType binding on the customer row.
 */
package com.pelbezo.www.service.user.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelbezo.api.RedisGetIdServiceApi;
import com.pelbezo.webservice.mapper.CustCustomerMapper;
import com.pelbezo.wutils.exception.BusinessException;
import com.pelbezo.wutils.redis.ICacheService;
import com.pelbezo.www.global.WebGlobal;
import com.pelbezo.www.pojo.service.user.CustCustomerEntity;
import com.pelbezo.www.pojo.service.user.CustCustomerInsertBingdingParam;
import com.pelbezo.www.pojo.service.user.CustCustomerParam;
import com.pelbezo.www.pojo.service.user.CustCustomerUpdateBingdingParam;
import com.pelbezo.www.service.user.CustCustomerService;
import com.pelbezo.www.service.user.UserRegisterService;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 客户账号：注册、登录登出、资料与密码、第三方登录。密码按传入原样保存和比较（与个人中心修改密码一致）；
 * 登录成功后客户JSON存于以 CUSTOMER_LOGIN_COOKIES_ID 开头的新键下，返回该键。
 */
@Service
public class CustCustomerServiceImpl implements CustCustomerService, UserRegisterService {

    /** 登录键有效期（秒） */
    static final int LOGIN_EXPIRE = 24 * 60 * 60;

    @Autowired
    private CustCustomerMapper custCustomerMapper;

    @Autowired
    private RedisGetIdServiceApi redisGetIdServiceApi;

    @Autowired
    private ICacheService cacheService;

    /**
     * Base of the provider's token endpoint; queryOpenId appends /oauth/token to it, and
     * AccountTest points it at a local server by reflection.
     */
    @Value("${thirdparty.base.url}")
    private String thirdpartyBaseUrl;

    /**
     * One client per service instance, reused by every openId exchange.
     */
    private final HttpClient httpClient = HttpClient.newHttpClient();

    @Override
    public boolean saveCustCustomer(CustCustomerParam custCustomerParam) {
        // Duplicate mobiles are refused before any insert, so a second registration of the same
        // number raises instead of adding a row.
        if (queryIsExistMobile(custCustomerParam.getMobile())) {
            throw new BusinessException("该手机号已注册");
        }
        CustCustomerEntity entity = new CustCustomerEntity();
        entity.setMobile(custCustomerParam.getMobile());
        entity.setPassword(custCustomerParam.getPassword());
        entity.setName(custCustomerParam.getName());
        entity.setAddTime(new Date());
        // True only when the mapper reports at least one inserted row.
        return custCustomerMapper.insertCustCustomer(entity) > 0;
    }

    @Override
    public boolean userRegister(Map<Object, Object> params) {
        // The map goes through a JSON round trip so keys such as mobile, password and name land on
        // the matching CustCustomerParam properties; the typed form's duplicate check and insert
        // then apply unchanged.
        return saveCustCustomer(JSON.parseObject(JSON.toJSONString(params), CustCustomerParam.class));
    }

    @Override
    public String sendMobileMsgVerfyCode(String mobile) {
        // A null from the code service is taken as a request made too soon after the last one.
        if (redisGetIdServiceApi.getMsgAuthCode(mobile) == null) {
            throw new BusinessException("请勿频繁操作!");
        }
        return "验证码已发送";
    }

    @Override
    public String sendMessage(String mobile) {
        return sendMobileMsgVerfyCode(mobile);
    }

    @Override
    public boolean mobileMsgCheck(String mobile, String msgCode) {
        // The code sits in the cache under the mobile number itself; a missing entry gives false
        // through the null test, and a null msgCode gives false because String.equals(null) is
        // false.
        String code = cacheService.getCache(mobile);
        return code != null && code.equals(msgCode);
    }

    @Override
    public boolean userMobileCheck(String mobile, String verifyCode) {
        return mobileMsgCheck(mobile, verifyCode);
    }

    @Override
    public String customerLogin(String mobile, String password) {
        CustCustomerEntity customer = custCustomerMapper.queryByMobile(mobile);
        // Unknown mobile, null password and wrong password all give the same message, so the reply
        // does not tell which part was wrong.
        if (customer == null || password == null || !password.equals(customer.getPassword())) {
            throw new BusinessException("手机号或密码错误");
        }
        return login(customer);
    }

    @Override
    public String customerMobileLogin(String mobile, String msgCode) {
        // The code is checked before the customer lookup, so a wrong code is reported even for an
        // unregistered mobile.
        checkMsgCode(mobile, msgCode);
        CustCustomerEntity customer = custCustomerMapper.queryByMobile(mobile);
        if (customer == null) {
            throw new BusinessException("该手机号未注册");
        }
        return login(customer);
    }

    @Override
    public boolean customerLoginout(String redisKey) {
        // Only keys carrying the login prefix are deleted, so this cannot remove other cache
        // entries such as a mobile's pending code; a null or empty key returns false.
        if (redisKey == null || !redisKey.startsWith(WebGlobal.CUSTOMER_LOGIN_COOKIES_ID)) {
            return false;
        }
        cacheService.deleteCache(redisKey);
        return true;
    }

    @Override
    public boolean updateCustCustomer(CustCustomerEntity custCustomerEntity) {
        // The update time is stamped here, whatever the caller put in the entity.
        custCustomerEntity.setUpdateTime(new Date());
        return custCustomerMapper.updateCustCustomer(custCustomerEntity) > 0;
    }

    @Override
    public boolean updateCustCustomer(Map<Object, Object> params) {
        return updateCustCustomer(JSON.parseObject(JSON.toJSONString(params), CustCustomerEntity.class));
    }

    @Override
    public boolean queryIsExistMobile(String mobile) {
        // Counts rows rather than loading one; bind() relies on this seeing a mobile that
        // queryByMobile does not return.
        return custCustomerMapper.countByMobile(mobile) > 0;
    }

    @Override
    public boolean updateCustomerPwdByMobile(String mobile, String password) {
        // Returns false when no customer has that mobile, since no row is updated.
        return custCustomerMapper.updatePasswordByMobile(mobile, password, new Date()) > 0;
    }

    @Override
    public Map<String, Object> bindingThirdparty(CustCustomerInsertBingdingParam param) {
        // The code check comes first, so a wrong code never reaches the provider.
        checkMsgCode(param.getMobile(), param.getMsgCode());
        String openId = queryOpenId(param.getCode(), param.getNumType());
        // An openId already bound under this numType is refused here; moving it to another mobile
        // goes through updateBingding instead.
        if (custCustomerMapper.queryByOpenId(openId, param.getNumType()) != null) {
            throw new BusinessException("该第三方账号已绑定手机号");
        }
        CustCustomerEntity customer = bind(param.getMobile(), openId, param.getNumType());
        Map<String, Object> result = new HashMap<>();
        // The result carries the new login key under redisKey and the customer id under custId.
        result.put("redisKey", login(customer));
        result.put("custId", customer.getId());
        return result;
    }

    @Override
    public String updateBingding(CustCustomerUpdateBingdingParam param) {
        checkMsgCode(param.getMobile(), param.getMsgCode());
        String openId = queryOpenId(param.getCode(), param.getNumType());
        // Clears the existing binding of this openId and numType before binding it to the mobile
        // given.
        custCustomerMapper.clearBinding(openId, param.getNumType(), new Date());
        return login(bind(param.getMobile(), openId, param.getNumType()));
    }

    /**
     * Returns the login key of the customer bound to the provider account, or null while the
     * account is bound to no customer (the caller then binds it to a mobile).
     */
    @Override
    public String thirdPartyLogin(String code, String numType) {
        // A provider code that yields no openId raises in queryOpenId rather than returning null.
        CustCustomerEntity customer = custCustomerMapper.queryByOpenId(queryOpenId(code, numType), numType);
        return customer == null ? null : login(customer);
    }

    /** Binds the provider account to the customer of the mobile, registering the mobile if new. */
    private CustCustomerEntity bind(String mobile, String openId, String numType) {
        CustCustomerEntity customer = custCustomerMapper.queryByMobile(mobile);
        if (customer == null) {
            // queryByMobile found nothing although countByMobile sees the mobile; this is reported
            // as a stopped number instead of registering it again.
            if (queryIsExistMobile(mobile)) {
                throw new BusinessException("该手机号已停用");
            }
            customer = new CustCustomerEntity();
            customer.setMobile(mobile);
            customer.setAddTime(new Date());
            // A customer created by binding has only mobile and add time, with no password or
            // name.
            custCustomerMapper.insertCustCustomer(customer);
        }
        // updateBinding reads the id from the entity, so for a new customer the insert has to have
        // put the generated id on it.
        custCustomerMapper.updateBinding(customer.getId(), openId, numType, new Date());
        // Also set on the entity so the copy cached by login() carries the binding.
        customer.setOpenId(openId);
        customer.setNumType(numType);
        return customer;
    }

    private void checkMsgCode(String mobile, String msgCode) {
        if (!mobileMsgCheck(mobile, msgCode)) {
            throw new BusinessException("验证码错误或已失效");
        }
    }

    /** Stores the customer (without password) under a new login key and returns the key. */
    private String login(CustCustomerEntity customer) {
        // Clears the password on the caller's own entity object, so the cached copy holds none.
        customer.setPassword(null);
        // The key is the prefix plus the 32 hex digits of a random UUID with its dashes removed;
        // customerLoginout depends on that prefix.
        String key = WebGlobal.CUSTOMER_LOGIN_COOKIES_ID + UUID.randomUUID().toString().replace("-", "");
        // The entry expires after LOGIN_EXPIRE seconds, 24 × 60 × 60 = 86400, which is one day.
        cacheService.saveCache(key, customer, LOGIN_EXPIRE);
        return key;
    }

    /** Exchanges a provider's code for the provider account id (openId). */
    private String queryOpenId(String code, String numType) {
        // Both query values pass through encode(), so a null becomes an empty parameter instead of
        // an exception.
        String url = thirdpartyBaseUrl + "/oauth/token?code=" + encode(code) + "&type=" + encode(numType);
        String openId;
        try {
            HttpResponse<String> response = httpClient.send(HttpRequest.newBuilder(URI.create(url)).GET().build(),
                    HttpResponse.BodyHandlers.ofString());
            // A null parse result is handled by leaving openId null, which then ends in the
            // authorisation error below.
            JSONObject answer = JSON.parseObject(response.body());
            openId = answer == null ? null : answer.getString("openId");
        } catch (IOException e) {
            throw new BusinessException("第三方登录服务不可用");
        } catch (InterruptedException e) {
            // Restores the interrupt flag before turning the interruption into a business error.
            Thread.currentThread().interrupt();
            throw new BusinessException("第三方登录服务不可用");
        }
        // A null and an empty openId both count as a failed authorisation.
        if (StringUtils.isEmpty(openId)) {
            throw new BusinessException("第三方授权失败");
        }
        return openId;
    }

    private static String encode(String value) {
        // URLEncoder.encode throws on null, so null is sent as an empty value; for example "a b"
        // encodes to "a+b".
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }
}
