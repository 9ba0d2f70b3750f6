/*
 * A followed house in the user centre, with its id, type, title and price as strings and an add
 * time.
 */
package com.pelbezo.www.pojo.service.out.usercentral;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 关注的房源
 */
@Data
public class CustomerConcernedHouseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 关注信息ID */
    private String id;
    private String houseId;
    private String houseType;
    private String title;
    private String price;
    private Date addTime;
}
