package com.pelbezo.www.pojo.service.agent;

import lombok.Data;

import java.io.Serializable;

/**
 * One slice of a distribution (price, area, room): its name and count.
 */
@Data
public class PieChart implements Serializable {

    private String name;
    private Integer value;
}
