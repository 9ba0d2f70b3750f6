/*
 * A building id and name, both strings, for building choices in the user centre.
 */
package com.pelbezo.www.pojo.service.out.usercentral;

import java.io.Serializable;

import lombok.Data;

/**
 * 小区的楼栋
 */
@Data
public class CustomerUserCentralBuildingEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String buildingId;
    private String buildingName;
}
