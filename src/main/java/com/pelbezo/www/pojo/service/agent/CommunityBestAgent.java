package com.pelbezo.www.pojo.service.agent;

import lombok.Data;

import java.io.Serializable;

/**
 * A best agent of a community.
 */
@Data
public class CommunityBestAgent implements Serializable {

    private Long agentId;
    private String agentName;
    private String mobile;
    private String photo;
    /** 成交量 */
    private Integer dealCount;
}
