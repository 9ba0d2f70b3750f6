package com.pelbezo.www.pojo.service.input.house;

import lombok.Data;

import java.io.Serializable;

/**
 * A report (tip-off) against a house.
 */
@Data
public class HouseTipOffParam implements Serializable {

    private Long houseId;
    private Integer custId;
    /** code from the tipoff select list */
    private String tipOffType;
    private String content;
}
