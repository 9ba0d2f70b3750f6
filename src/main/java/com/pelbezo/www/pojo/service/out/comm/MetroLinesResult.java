package com.pelbezo.www.pojo.service.out.comm;

import lombok.Data;

import java.io.Serializable;

/**
 * A metro line of a city.
 */
@Data
public class MetroLinesResult implements Serializable {

    private Integer lineId;
    private String lineName;
}
