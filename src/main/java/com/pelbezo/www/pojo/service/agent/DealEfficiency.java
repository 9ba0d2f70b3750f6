/*
 * Lombok bean of an agent's service and deal counts, where the digit at the end of each count
 * field is its window in months.
 */
package com.pelbezo.www.pojo.service.agent;

import lombok.Data;

import java.io.Serializable;

/**
 * 最近3/6/12个月的服务量/成交量和平均成交时间
 */
@Data
public class DealEfficiency implements Serializable {

    /**
     * For example, serviceCount6 pairs with dealCount6 for the last six months.
     */
    private Integer serviceCount3;
    private Integer dealCount3;
    private Integer serviceCount6;
    private Integer dealCount6;
    private Integer serviceCount12;
    private Integer dealCount12;
    /** 平均成交时间(天) */
    private Double avgDealDays;
}
