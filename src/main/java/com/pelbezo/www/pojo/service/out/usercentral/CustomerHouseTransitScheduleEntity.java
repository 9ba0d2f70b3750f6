/*
 * Groups one deal's sequence and house number with its list of steps and the house details, which
 * are held as an untyped map of keys to values.
 */
package com.pelbezo.www.pojo.service.out.usercentral;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 意向房源，带交易流转进程及房源信息
 */
@Data
public class CustomerHouseTransitScheduleEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String dealSequence;
    /** 房源编号 */
    private String shhid;
    private List<CustomerTransactionScheduleEntity> scheduleEntity;
    private Map<String, Object> transitHouseEntity;
}
