/*
 * Extends the list row with duty and requirement texts plus operator and area fields; Lombok's
 * equals and hashCode include the parent's fields because callSuper is true.
 */
package com.pelbezo.www.pojo.service.out.recruit;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 招聘岗位详情，带发布人及权限区域
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CustReleaseRecruitDetailEntity extends CustReleaseRecruitEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 岗位职责、任职要求 */
    private String positionDuty;
    private String positionRequire;
    private String operator;
    private String operatorId;
    private String permissionArea;
}
