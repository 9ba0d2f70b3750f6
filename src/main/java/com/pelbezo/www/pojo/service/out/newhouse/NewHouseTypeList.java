/*
 * Describes one layout of a project: its name, room and hall counts, area and an image URL.
 */
package com.pelbezo.www.pojo.service.out.newhouse;

import lombok.Data;

import java.io.Serializable;

/**
 * 户型 of a new-house project.
 */
@Data
public class NewHouseTypeList implements Serializable {

    private String typeName;
    private Integer room;
    private Integer hall;
    private Double area;
    private String imgUrl;
}
