/*
 * Sign-up input of three strings: the mobile, the password and the nickname.
 */
package com.pelbezo.www.pojo.service.user;

import java.io.Serializable;

import lombok.Data;

/**
 * 客户注册参数
 */
@Data
public class CustCustomerParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mobile;
    private String password;
    /** 昵称 */
    private String name;
}
