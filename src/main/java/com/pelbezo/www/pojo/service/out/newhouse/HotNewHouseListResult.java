/*
 * One popular project with its id, name, average price and image URL for display.
 */
package com.pelbezo.www.pojo.service.out.newhouse;

import lombok.Data;

import java.io.Serializable;

/**
 * 热门楼盘
 */
@Data
public class HotNewHouseListResult implements Serializable {

    private Integer id;
    private String projectName;
    private Integer avgPrice;
    private String imgUrl;
}
