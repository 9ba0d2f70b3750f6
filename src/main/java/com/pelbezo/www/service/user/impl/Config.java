/*
 * Constants for calling an HTTP API: base address, account id, auth token and response format.
 */
package com.pelbezo.www.service.user.impl;

public class Config {
    public static final String BASE_URL = "https://api.miaodiyun.com/20150822";
    public static final String ACCOUNT_SID = "YOUR_ACCOUNT_SID";
    public static final String AUTH_TOKEN = "YOUR_AUTH_TOKEN";
    public static final String RESP_DATA_TYPE = "json";
}
