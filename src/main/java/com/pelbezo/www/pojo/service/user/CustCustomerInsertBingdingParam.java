/*
 * Input for binding a phone number to a third-party account: the authorisation code and its type,
 * the mobile and the SMS code.
 */
package com.pelbezo.www.pojo.service.user;

import java.io.Serializable;

import lombok.Data;

/**
 * 第三方账号绑定手机号参数
 */
@Data
public class CustCustomerInsertBingdingParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 第三方授权码及类型 */
    private String code;
    private String numType;
    private String mobile;
    /** 短信验证码 */
    private String msgCode;
}
