package com.pelbezo.www.pojo.service.out.house;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * One showing of a house by an agent.
 */
@Data
public class ShowedRecordResult implements Serializable {

    private Long agentId;
    private String agentName;
    private Date showTime;
}
