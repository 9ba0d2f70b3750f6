package com.pelbezo.www.pojo.service.agent;

import lombok.Data;

import java.io.Serializable;

/**
 * 经纪人服务能力: one ability and its value.
 */
@Data
public class AgentAbility implements Serializable {

    private String abilityName;
    private Integer abilityValue;
}
