package com.pelbezo.www.pojo.service.out.comm;

import lombok.Data;

import java.io.Serializable;

/**
 * One item of a select list.
 */
@Data
public class SelectItemResult implements Serializable {

    private String code;
    private String name;
}
