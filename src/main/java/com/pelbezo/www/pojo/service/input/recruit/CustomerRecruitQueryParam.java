/*
 * Filter for recruitment position lists, holding a city code and a position-name keyword as plain
 * strings.
 */
package com.pelbezo.www.pojo.service.input.recruit;

import java.io.Serializable;

import lombok.Data;

/**
 * 招聘岗位查询条件
 */
@Data
public class CustomerRecruitQueryParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String cityCode;
    /** 岗位名称关键字 */
    private String positionName;
}
