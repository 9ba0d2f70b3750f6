/*
 * One named step with its time; dealSequence ties it to the deal in
 * CustomerHouseTransitScheduleEntity.
 */
package com.pelbezo.www.pojo.service.out.usercentral;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 交易流转进程的一步
 */
@Data
public class CustomerTransactionScheduleEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String dealSequence;
    private String scheduleName;
    private Date scheduleTime;
}
