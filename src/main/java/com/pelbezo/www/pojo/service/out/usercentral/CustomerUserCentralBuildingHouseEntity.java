/*
 * One house inside a building: its id together with its unit and room number, all kept as strings.
 */
package com.pelbezo.www.pojo.service.out.usercentral;

import java.io.Serializable;

import lombok.Data;

/**
 * 楼栋的单元和房间号
 */
@Data
public class CustomerUserCentralBuildingHouseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String houseId;
    /** 单元 */
    private String unity;
    private String roomNumber;
}
