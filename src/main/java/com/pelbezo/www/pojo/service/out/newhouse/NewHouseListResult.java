/*
 * Row data for a project: name, address, average price and one image URL, keyed by an integer id.
 */
package com.pelbezo.www.pojo.service.out.newhouse;

import lombok.Data;

import java.io.Serializable;

/**
 * A new-house project in list searches.
 */
@Data
public class NewHouseListResult implements Serializable {

    private Integer id;
    private String projectName;
    private String address;
    private Integer avgPrice;
    private String imgUrl;
}
