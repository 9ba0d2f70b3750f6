/*
 * Lombok bean for one agent identity badge, holding its name and its image URL.
 */
package com.pelbezo.www.pojo.service.agent;

import lombok.Data;

import java.io.Serializable;

/**
 * 经纪人身份标识
 */
@Data
public class AgentAbilityIdentification implements Serializable {

    private String identificationName;
    private String imgUrl;
}
