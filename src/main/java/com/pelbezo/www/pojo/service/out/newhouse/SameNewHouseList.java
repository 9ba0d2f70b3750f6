package com.pelbezo.www.pojo.service.out.newhouse;

import lombok.Data;

import java.io.Serializable;

/**
 * A project of about the same price.
 */
@Data
public class SameNewHouseList implements Serializable {

    private Integer id;
    private String projectName;
    private Integer avgPrice;
    private String imgUrl;
}
