package com.pelbezo.www.pojo.service.out.comm;

import lombok.Data;

import java.io.Serializable;

/**
 * A district of a city.
 */
@Data
public class AreaResult implements Serializable {

    private String areaCode;
    private String areaName;
}
