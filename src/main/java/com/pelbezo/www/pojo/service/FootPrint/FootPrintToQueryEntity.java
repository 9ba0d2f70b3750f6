/*
 * Lombok bean for footprint query results, serializable with a fixed version id, in which each row
 * names a house by type and houseId.
 */
package com.pelbezo.www.pojo.service.FootPrint;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 足迹列表行，数量查询时只带 fooPrintCount
 */
@Data
public class FootPrintToQueryEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String type;
    private String houseId;
    private String title;
    private String price;
    private Date addTime;
    /**
     * A boxed Long, so plain list rows leave it null.
     */
    private Long fooPrintCount;
}
