package com.pelbezo.www.pojo.service.out.comm;

import lombok.Data;

import java.io.Serializable;

/**
 * Sale and rental house totals of a city.
 */
@Data
public class HouseTotalResult implements Serializable {

    private int sellHouseTotal;
    private int rentHouseTotal;
}
