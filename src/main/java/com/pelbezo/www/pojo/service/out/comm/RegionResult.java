package com.pelbezo.www.pojo.service.out.comm;

import lombok.Data;

import java.io.Serializable;

/**
 * A region (板块) within a district.
 */
@Data
public class RegionResult implements Serializable {

    private String regionCode;
    private String regionName;
}
