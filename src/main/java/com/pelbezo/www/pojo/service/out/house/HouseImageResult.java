package com.pelbezo.www.pojo.service.out.house;

import lombok.Data;

import java.io.Serializable;

/**
 * One image of a house.
 */
@Data
public class HouseImageResult implements Serializable {

    private String imgType;
    private String imgUrl;
}
