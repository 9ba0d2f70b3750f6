/*
 * A house row on list pages with layout, area, total and unit price, and one image URL.
 */
package com.pelbezo.www.pojo.service.out.house;

import lombok.Data;

import java.io.Serializable;

/**
 * A house row of a list page.
 */
@Data
public class HouseListResult implements Serializable {

    private Long id;
    private String title;
    private String communityName;
    private Integer room;
    private Integer hall;
    private Double area;
    private Integer price;
    private Integer unitPrice;
    private String imgUrl;
}
