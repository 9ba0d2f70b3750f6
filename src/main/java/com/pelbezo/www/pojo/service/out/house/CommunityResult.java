package com.pelbezo.www.pojo.service.out.house;

import lombok.Data;

import java.io.Serializable;

/**
 * The community of a house on its detail page.
 */
@Data
public class CommunityResult implements Serializable {

    private Long id;
    private String communityName;
    private String address;
    private Integer avgPrice;
    private String buildYear;
}
