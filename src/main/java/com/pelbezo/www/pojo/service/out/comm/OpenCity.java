/*
 * Pairs a city's code with its display name; both are plain strings.
 */
package com.pelbezo.www.pojo.service.out.comm;

import lombok.Data;

import java.io.Serializable;

/**
 * An open city.
 */
@Data
public class OpenCity implements Serializable {

    private String cityCode;
    private String cityName;
}
