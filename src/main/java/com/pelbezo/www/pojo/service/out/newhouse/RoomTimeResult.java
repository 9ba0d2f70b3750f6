/*
 * One delivery date of a project in roomTime, with a free-text remark.
 */
package com.pelbezo.www.pojo.service.out.newhouse;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 交房时间
 */
@Data
public class RoomTimeResult implements Serializable {

    private Date roomTime;
    private String remark;
}
