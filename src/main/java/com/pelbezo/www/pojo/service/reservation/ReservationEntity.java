/*
 * A stored viewing reservation: it takes the request fields and adds status, validity, permission
 * area, company, operator and source type, with addTime as its only Date.
 */
package com.pelbezo.www.pojo.service.reservation;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 预约看房记录
 */
@Data
public class ReservationEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String custId;
    private String shhId;
    private String maintainId;
    private String name;
    private String mobile;
    private String reservationDate;
    private String reservationTime;
    private String remark;
    private String status;
    private String permissionArea;
    private String companyId;
    private String operator;
    private String operatorId;
    private String isvalid;
    private String sourceType;
    private Date addTime;
}
