/*
 * Card data for a recommended house: layout as room and hall counts, area as a double, price and
 * one image URL.
 */
package com.pelbezo.www.pojo.service.out.house;

import lombok.Data;

import java.io.Serializable;

/**
 * A recommended or similar house.
 */
@Data
public class GoodHouseListResult implements Serializable {

    private Long id;
    private String title;
    private String communityName;
    private Integer room;
    private Integer hall;
    private Double area;
    private Integer price;
    private String imgUrl;
}
