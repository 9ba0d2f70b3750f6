/*
 * Lombok bean for one community an agent served, with its id, name, longitude, latitude and time
 * of service.
 */
package com.pelbezo.www.pojo.service.agent;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 服务足迹: a community an agent served.
 */
@Data
public class ServiceTravel implements Serializable {

    private Long communityId;
    private String communityName;
    private Double longitude;
    private Double latitude;
    private Date serviceTime;
}
