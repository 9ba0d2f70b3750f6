/*
 * Sale house detail that joins the house's own price, size and layout fields with nested agent,
 * community, description, image and link data.
 */
package com.pelbezo.www.pojo.service.out.house;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Sale house detail.
 */
@Data
public class HouseInfoResult implements Serializable {

    private Long id;
    private String title;
    private Integer price;
    private Integer unitPrice;
    private Double area;
    private Integer room;
    private Integer hall;
    private String floor;
    private String orientation;
    /**
     * Plain ids of the maintaining agent and the community; the nested agent and communityInfo
     * objects below carry their details.
     */
    private Long agentId;
    private Long communityId;
    /** 房屋用途, HouseUsesEnum code */
    private String houseUsesId;
    /** 1 住宅, 0 非住宅 */
    private Integer isHouse;
    /** 维护经纪人 */
    private AgentResult agent;
    private List<HouseDescriptionResult> houseDescriptions;
    private List<HouseImageResult> houseImages;
    private CommunityResult communityInfo;
    private List<HouseSameLinkResult> links;
}
