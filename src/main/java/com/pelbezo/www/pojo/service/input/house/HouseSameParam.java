package com.pelbezo.www.pojo.service.input.house;

import lombok.Data;

import java.io.Serializable;

/**
 * Same-house search: community, room count and price.
 */
@Data
public class HouseSameParam implements Serializable {

    private long communityId;
    private int room;
    private int price;
}
