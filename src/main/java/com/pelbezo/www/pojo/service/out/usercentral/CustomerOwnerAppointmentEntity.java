/*
 * One appointment in the user centre: the house, the reserved date and time as strings, who serves
 * it, its status and when it was added.
 */
package com.pelbezo.www.pojo.service.out.usercentral;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 我的预约
 */
@Data
public class CustomerOwnerAppointmentEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String shhId;
    private String reservationDate;
    private String reservationTime;
    /** 经纪人或服务中心名称 */
    private String operator;
    private String status;
    private Date addTime;
}
