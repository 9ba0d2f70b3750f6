package com.pelbezo.www.pojo.service.out.newhouse;

import lombok.Data;

import java.io.Serializable;

/**
 * One image of a new-house project.
 */
@Data
public class NewHouseImgList implements Serializable {

    private String imgType;
    private String imgUrl;
}
