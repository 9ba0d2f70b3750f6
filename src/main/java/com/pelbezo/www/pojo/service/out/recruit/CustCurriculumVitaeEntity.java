/*
 * Carries one job application: the applicant's personal details, the position id it targets, and
 * bookkeeping fields for operator, area, validity and times.
 */
package com.pelbezo.www.pojo.service.out.recruit;

import java.io.Serializable;

import lombok.Data;

/**
 * 投递简历；保存时各字段整体转为 Map 交给 mapper
 */
@Data
public class CustCurriculumVitaeEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 岗位ID */
    private Long recruitInfoId;
    private String name;
    private String sex;
    private String birthday;
    private String nation;
    private String politicalOutlook;
    private String education;
    private String workExperience;
    private String mobile;
    /**
     * verifyCode travels with the form; birthday, addTime and updateTime are plain strings, not
     * dates.
     */
    private String verifyCode;
    private String operator;
    private String operatorId;
    private String permissionArea;
    private Integer isValid;
    private String addTime;
    private String updateTime;
}
