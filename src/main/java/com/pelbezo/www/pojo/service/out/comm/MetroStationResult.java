package com.pelbezo.www.pojo.service.out.comm;

import lombok.Data;

import java.io.Serializable;

/**
 * A station on a metro line.
 */
@Data
public class MetroStationResult implements Serializable {

    private Integer stationId;
    private String stationName;
}
