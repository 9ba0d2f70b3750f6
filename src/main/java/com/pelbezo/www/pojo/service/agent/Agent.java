package com.pelbezo.www.pojo.service.agent;

import lombok.Data;

import java.io.Serializable;

/**
 * An agent in agent lists (all, by region, by keyword, my agents).
 */
@Data
public class Agent implements Serializable {

    private Long id;
    private String agentName;
    private String mobile;
    private String photo;
    /** 所在商圈 */
    private String regionName;
}
