/*
 * Lombok bean holding the reviewer's name, stars, text and time of one agent review.
 */
package com.pelbezo.www.pojo.service.agent;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * A customer's review of an agent.
 */
@Data
public class AgentCustEvaluate implements Serializable {

    private String custName;
    /**
     * A boxed Integer, so a review with no stars leaves it null.
     */
    private Integer starLevel;
    private String content;
    private Date evaluateTime;
}
