package com.pelbezo.www.pojo.service.out.comm;

import lombok.Data;

import java.io.Serializable;

/**
 * One value range of a form field.
 */
@Data
public class FormRangeResult implements Serializable {

    private String name;
    private Integer minValue;
    private Integer maxValue;
}
