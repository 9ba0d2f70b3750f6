package com.pelbezo.www.pojo.service.out.house;

import lombok.Data;

import java.io.Serializable;

/**
 * One description block of a house.
 */
@Data
public class HouseDescriptionResult implements Serializable {

    private String title;
    private String content;
}
