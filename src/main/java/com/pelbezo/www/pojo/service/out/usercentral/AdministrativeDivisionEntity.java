/*
 * One division row with code, name, parent code and level; level is a string, not a number.
 */
package com.pelbezo.www.pojo.service.out.usercentral;

import java.io.Serializable;

import lombok.Data;

/**
 * 行政区划：level 1 省，2 市，3 区县
 */
@Data
public class AdministrativeDivisionEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private String parentCode;
    private String level;
}
