package com.pelbezo.www.pojo.service.out.comm;

import lombok.Data;

import java.io.Serializable;

/**
 * A house theme shown on the home page.
 */
@Data
public class ThemeResult implements Serializable {

    private String code;
    private String name;
    private String imgUrl;
}
