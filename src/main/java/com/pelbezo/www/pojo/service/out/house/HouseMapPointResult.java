package com.pelbezo.www.pojo.service.out.house;

import lombok.Data;

import java.io.Serializable;

/**
 * A map point: a district, region, community or station with its house count.
 */
@Data
public class HouseMapPointResult implements Serializable {

    private String code;
    private String name;
    private Integer houseCount;
    private Double longitude;
    private Double latitude;
}
