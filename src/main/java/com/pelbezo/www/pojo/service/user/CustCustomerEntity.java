/*
 * A customer's account and profile: login mobile and password, nickname, sex, birthday, province,
 * city and area codes, address, third-party identity, validity and times.
 */
package com.pelbezo.www.pojo.service.user;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import com.pelbezo.www.pojo.service.out.usercentral.CustomerConcernedHouseEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerHouseTransitScheduleEntity;

import lombok.Data;

/**
 * 客户信息；个人详情时另带关注、意向、预约和足迹数据
 */
@Data
public class CustCustomerEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String mobile;
    private String password;
    /** 昵称 */
    private String name;
    private String sex;
    /**
     * birthday is a Date here, while the recruitment form keeps its birthday as a string.
     */
    private Date birthday;
    private String proviceCode;
    private String cityCode;
    private String areaCode;
    /** 详细地址 */
    private String address;
    /** 第三方账号标识及类型 */
    private String openId;
    private String numType;
    private String isValid;
    private Date addTime;
    private Date updateTime;

    /** 个人详情：关注房源、意向房源及各项数量 */
    private List<CustomerConcernedHouseEntity> concernedHouseList;
    private List<CustomerHouseTransitScheduleEntity> transitScheduleList;
    /**
     * Primitive long counts, so they read 0 when never set, while the lists stay null.
     */
    private long reservationCount;
    private long concernedCount;
    private long footprintCount;
}
