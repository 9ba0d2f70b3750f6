package com.pelbezo.www.pojo.service.agent;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * One deal of an agent.
 */
@Data
public class DealTransactionInfo implements Serializable {

    /** 签约类型 */
    private String dealType;
    /** 签约时间 */
    private Date dealTime;
    /** 所在小区/楼宇 */
    private String communityName;
    /** 签约户型 */
    private String roomType;
    /** 签约房源编号 */
    private String houseCode;
    /** 签约面积 */
    private Double area;
    /** 签约价格 */
    private Double price;
}
