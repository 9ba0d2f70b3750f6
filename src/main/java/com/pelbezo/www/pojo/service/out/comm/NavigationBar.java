package com.pelbezo.www.pojo.service.out.comm;

import lombok.Data;

import java.io.Serializable;

/**
 * A head navigation or footer link.
 */
@Data
public class NavigationBar implements Serializable {

    private String name;
    private String url;
}
