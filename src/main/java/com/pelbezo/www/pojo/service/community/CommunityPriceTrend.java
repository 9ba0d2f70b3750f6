package com.pelbezo.www.pojo.service.community;

import lombok.Data;

import java.io.Serializable;

/**
 * Average price of a community in one month.
 */
@Data
public class CommunityPriceTrend implements Serializable {

    /** yyyy-MM */
    private String month;
    private Integer avgPrice;
}
