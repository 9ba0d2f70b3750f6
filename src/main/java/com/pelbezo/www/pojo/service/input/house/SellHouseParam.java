package com.pelbezo.www.pojo.service.input.house;

import lombok.Data;

import java.io.Serializable;

/**
 * Sale list search by district/region or by metro line/station.
 */
@Data
public class SellHouseParam implements Serializable {

    private String cityCode;
    /** 区 */
    private String areaCode;
    /** 板块 */
    private String regionCode;
    /** 地铁线 */
    private Integer metroId;
    /** 地铁站 */
    private Integer stationId;
}
