/*
 * Input for editing an owner entrustment: the entrustment id, the login key and customer id, then
 * the new contact, price and payment method.
 */
package com.pelbezo.www.pojo.service.out.usercentral;

import java.io.Serializable;

import lombok.Data;

/**
 * 修改业主委托参数；loginKey 为登录 key
 */
@Data
public class CustomerEntrustParamEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 委托ID */
    private String id;
    private String loginKey;
    private String custId;
    private String name;
    private String mobile;
    private String price;
    private String payMethod;
}
