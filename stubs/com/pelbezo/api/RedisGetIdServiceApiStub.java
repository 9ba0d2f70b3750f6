package com.pelbezo.api;

import com.pelbezo.wutils.redis.ICacheService;

import java.security.SecureRandom;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the remote id/code service. It keeps a random six-digit code in the cache under the
 * mobile for five minutes and logs it in place of sending a text message.
 */
@Service
public class RedisGetIdServiceApiStub implements RedisGetIdServiceApi {

    static final String SENT_PREFIX = "MSG_AUTH_CODE_SENT_";

    private final SecureRandom random = new SecureRandom();

    @Autowired
    ICacheService cacheService;

    @Override
    public String getMsgAuthCode(String mobile) {
        if (cacheService.getCache(SENT_PREFIX + mobile) != null) {
            return null;
        }
        String code = String.format("%06d", random.nextInt(1000000));
        cacheService.saveCache(mobile, code, 5 * 60);
        cacheService.saveCache(SENT_PREFIX + mobile, code, 60);
        System.out.println("[sms stand-in] verify code for " + mobile + ": " + code);
        return code;
    }
}
