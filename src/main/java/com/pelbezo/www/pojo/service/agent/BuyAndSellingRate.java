package com.pelbezo.www.pojo.service.agent;

import lombok.Data;

import java.io.Serializable;

/**
 * 买卖比例, 租售比例 of an agent's deals.
 */
@Data
public class BuyAndSellingRate implements Serializable {

    private Double buyRate;
    private Double sellRate;
    private Double rentRate;
    private Double saleRate;
}
