/*
 * One side of a house comparison, adding unit price, floor and orientation to the list-row fields
 * so houses line up field by field.
 */
package com.pelbezo.www.pojo.service.out.house;

import lombok.Data;

import java.io.Serializable;

/**
 * One house of a comparison.
 */
@Data
public class HouseCompareResult implements Serializable {

    private Long id;
    private String title;
    private String communityName;
    private Integer room;
    private Integer hall;
    private Double area;
    private Integer price;
    private Integer unitPrice;
    private String floor;
    private String orientation;
}
