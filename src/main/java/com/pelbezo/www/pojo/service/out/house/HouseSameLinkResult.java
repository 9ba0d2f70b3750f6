package com.pelbezo.www.pojo.service.out.house;

import lombok.Data;

import java.io.Serializable;

/**
 * A link shown on a house detail page.
 */
@Data
public class HouseSameLinkResult implements Serializable {

    private String title;
    private String url;
}
