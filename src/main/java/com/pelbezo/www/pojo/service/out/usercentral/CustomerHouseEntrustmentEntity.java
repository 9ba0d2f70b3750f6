/*
 * One entrustment as stored: who entrusts it (login key, customer, name, mobile), which house
 * (community, building and house ids), the price and payment method, plus status and add time.
 */
package com.pelbezo.www.pojo.service.out.usercentral;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 业主房屋委托；loginKey 为登录 key
 */
@Data
public class CustomerHouseEntrustmentEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String loginKey;
    private String custId;
    /** 业主姓名 */
    private String name;
    private String mobile;
    /** 委托类型：出售或出租 */
    private String entrustType;
    private String communityId;
    private String buildingId;
    private String houseId;
    private String price;
    /** 付款方式 */
    private String payMethod;
    private String status;
    private Date addTime;
}
