package com.pelbezo.www.pojo.service.input.comm;

import lombok.Data;

import java.io.Serializable;

/**
 * A customer's review of a house.
 */
@Data
public class FeedbackParam implements Serializable {

    private Long houseId;
    private Integer custId;
    private String content;
}
