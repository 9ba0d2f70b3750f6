/*
 * Booking request for a viewing: who books, which house and which agent or service centre, contact
 * details, the SMS code, and the wanted date and time as strings.
 */
package com.pelbezo.www.pojo.service.reservation;

import java.io.Serializable;

import lombok.Data;

/**
 * 预约看房参数
 */
@Data
public class ReservationParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String custId;
    /** 房源编号 */
    private String shhId;
    /** 经纪人或服务中心编号 */
    private String maintainId;
    /** 预约类型：0 经纪人，1 服务中心 */
    private String type;
    private String name;
    private String mobile;
    /** 短信验证码 */
    private String msg;
    private String reservationDate;
    private String reservationTime;
    private String remark;
}
