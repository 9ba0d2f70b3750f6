/*
 * One viewing of a house: the house, the operator, the viewing time and the evaluation text left
 * for it.
 */
package com.pelbezo.www.pojo.service.out.usercentral;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 看房记录
 */
@Data
public class CustomerSeeHouseRecordEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String shhId;
    private String operator;
    private Date seeTime;
    /** 看房评价 */
    private String visterEvaluate;
}
