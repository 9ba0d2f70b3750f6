package com.pelbezo.www.pojo.service.input.house;

import lombok.Data;

import java.io.Serializable;

/**
 * Map search parameters for the point queries.
 */
@Data
public class HouseMapParam implements Serializable {

    private String cityCode;
    private String areaCode;
    private String regionCode;
    /** 模糊匹配, wrapped in % by the service */
    private String communityName;
    /** 地铁线 */
    private Integer metroId;
    /** 地铁站, wrapped in % by the service */
    private String stationName;
}
