package com.pelbezo.api;

/**
 * Stand-in for the remote id/code service: hands out SMS verify codes.
 */
public interface RedisGetIdServiceApi {

    /** Makes a code for the mobile and sends it; null while the last code is under a minute old. */
    String getMsgAuthCode(String mobile);
}
