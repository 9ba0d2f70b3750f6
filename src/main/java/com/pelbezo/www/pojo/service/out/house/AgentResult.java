package com.pelbezo.www.pojo.service.out.house;

import lombok.Data;

import java.io.Serializable;

/**
 * An agent shown on a house detail page.
 */
@Data
public class AgentResult implements Serializable {

    private Long id;
    private String agentName;
    private String mobile;
    private String photo;
}
