package com.pelbezo.www.pojo.service.community;

import lombok.Data;

import java.io.Serializable;

/**
 * A community as shown in hot and nearby lists.
 */
@Data
public class Community implements Serializable {

    private Long id;
    private String communityName;
    private String address;
    /** 均价(元/平米) */
    private Integer avgPrice;
    private String imgUrl;
}
