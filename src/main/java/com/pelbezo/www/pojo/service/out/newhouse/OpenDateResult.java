/*
 * One opening date of a project, with a remark text for that date.
 */
package com.pelbezo.www.pojo.service.out.newhouse;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 开盘时间
 */
@Data
public class OpenDateResult implements Serializable {

    private Date openDate;
    private String remark;
}
