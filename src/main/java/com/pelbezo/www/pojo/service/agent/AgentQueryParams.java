package com.pelbezo.www.pojo.service.agent;

import lombok.Data;

import java.io.Serializable;

/**
 * Agent list query: every field may be empty (all agents); regionId limits to one region.
 */
@Data
public class AgentQueryParams implements Serializable {

    /** 商圈 */
    private String regionId;
    private Integer pageNum;
    private Integer pageSize;
}
