package com.pelbezo.www.pojo.service.input.newhouse;

import lombok.Data;

import java.io.Serializable;

/**
 * New-house list search; cityCode is required.
 */
@Data
public class NewHouseQueryParam implements Serializable {

    private String cityCode;
    /** 区 */
    private String areaCode;
    /** 板块 */
    private String regionCode;
    /** 均价下限 */
    private Integer minPrice;
    /** 均价上限 */
    private Integer maxPrice;
}
