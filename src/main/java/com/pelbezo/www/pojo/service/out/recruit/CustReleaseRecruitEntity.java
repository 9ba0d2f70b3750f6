/*
 * List row for a job posting and the base of the detail type; salary and addTime are kept as
 * strings.
 */
package com.pelbezo.www.pojo.service.out.recruit;

import java.io.Serializable;

import lombok.Data;

/**
 * 招聘岗位列表行
 */
@Data
public class CustReleaseRecruitEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String positionName;
    /** 招聘人数 */
    private Integer recruitCount;
    private String workPlace;
    private String salary;
    private String addTime;
}
