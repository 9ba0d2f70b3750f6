package com.pelbezo.www.pojo.service.agent;

import lombok.Data;

import java.io.Serializable;

/**
 * A visitor's message left on an agent's detail page.
 */
@Data
public class GuestMessage implements Serializable {

    /** 经纪人id */
    private String traderId;
    private String guestName;
    private String mobile;
    private String content;
}
