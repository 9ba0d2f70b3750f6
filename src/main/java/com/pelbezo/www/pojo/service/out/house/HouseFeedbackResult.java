/*
 * A review as returned to pages: alongside house, customer and text it carries its own id, a use
 * count and its creation time.
 */
package com.pelbezo.www.pojo.service.out.house;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * A review of a house.
 */
@Data
public class HouseFeedbackResult implements Serializable {

    private Integer id;
    private Long houseId;
    private Integer custId;
    private String content;
    /** 有用数 */
    private Integer useCount;
    private Date createTime;
}
