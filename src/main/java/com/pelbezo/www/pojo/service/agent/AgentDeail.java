/*
 * Lombok bean for an agent's detail page, holding identity, contact, photo, store and
 * introduction.
 */
package com.pelbezo.www.pojo.service.agent;

import lombok.Data;

import java.io.Serializable;

/**
 * 经纪人详细信息
 */
@Data
public class AgentDeail implements Serializable {

    private Long id;
    private String agentName;
    private String mobile;
    private String photo;
    /** 所属门店 */
    private String storeName;
    private String introduction;
}
