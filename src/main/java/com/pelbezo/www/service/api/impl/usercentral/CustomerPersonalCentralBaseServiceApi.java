package com.pelbezo.www.service.api.impl.usercentral;

import com.alibaba.fastjson.JSONObject;
import com.pelbezo.wutils.exception.BusinessException;
import com.pelbezo.wutils.exception.ErrorCodeEnum;
import com.pelbezo.wutils.redis.ICacheService;
import com.github.pagehelper.util.StringUtil;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class CustomerPersonalCentralBaseServiceApi {

    @Autowired
    private ICacheService mICacheService;

    /**
    * 描述: 根据sessionKey 从Redis中 获取用户 Id
    * @param key
    * @return java.lang.String
    */
    public String getUserIdByRedisKey(String key){
        if(StringUtil.isEmpty(key)){
            throw new BusinessException("传入的用户登陆Key为空");
        }
        String userInfo = mICacheService.getCache(key);
        // the login key is a session credential and is not written to the log
        System.out.println("Redis读取用户数据");
        if(StringUtil.isNotEmpty(userInfo)){
            Map tempMap = (Map)JSONObject.parse(userInfo);
            String userId = String.valueOf(tempMap.get("id"));
            return userId;
        }else{
            throw new BusinessException(ErrorCodeEnum.SYSTEM_LOGIN_KEY_INVALID.getCode());
        }

    }
}
