/*
 * One dated price record of a project, with a free-text remark beside the price.
 */
package com.pelbezo.www.pojo.service.out.newhouse;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 价格明细
 */
@Data
public class NewHousePriceDetailResult implements Serializable {

    /** 均价(元/平米) */
    private Integer price;
    private Date priceDate;
    private String remark;
}
