/*
 * Rental house detail; it mirrors the sale detail without the unit price and use fields, and adds
 * samePriceHouses.
 */
package com.pelbezo.www.pojo.service.out.house;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Rental house detail.
 */
@Data
public class RentHouseInfoResult implements Serializable {

    private Long id;
    private String title;
    private Integer price;
    private Double area;
    private Integer room;
    private Integer hall;
    private String floor;
    private String orientation;
    /**
     * Plain ids kept beside the nested agent and communityInfo objects that carry their details.
     */
    private Long agentId;
    private Long communityId;
    /** 维护经纪人 */
    private AgentResult agent;
    private List<HouseDescriptionResult> houseDescriptions;
    private List<HouseImageResult> houseImages;
    private CommunityResult communityInfo;
    private List<HouseSameLinkResult> links;
    /** 同小区同价位房源 */
    private List<GoodHouseListResult> samePriceHouses;
}
