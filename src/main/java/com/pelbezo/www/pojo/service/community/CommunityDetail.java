/*
 * Carries one community's location, build, developer and price fields for the detail page; Lombok
 * @Data supplies the accessors.
 */
package com.pelbezo.www.pojo.service.community;

import lombok.Data;

import java.io.Serializable;

/**
 * Community detail page data.
 */
@Data
public class CommunityDetail implements Serializable {

    private Long id;
    private String communityName;
    private String cityCode;
    private String areaName;
    private String regionName;
    private String address;
    /** 均价(元/平米) */
    private Integer avgPrice;
    private String buildYear;
    private String developer;
    private String propertyCompany;
    /**
     * Boxed counters, so null means no count was set, unlike zero.
     */
    private Integer sellCount;
    private Integer rentCount;
}
