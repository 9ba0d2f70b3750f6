package com.pelbezo.www.pojo.service.out.comm;

import lombok.Data;

import java.io.Serializable;

/**
 * A bottom-of-page article (protocol, about us ...).
 */
@Data
public class WebProtocolResult implements Serializable {

    private String title;
    private String content;
}
