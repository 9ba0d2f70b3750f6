package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.service.out.usercentral.CustomerHouseTransitScheduleEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerTransactionScheduleEntity;
import com.github.pagehelper.Page;

import java.util.List;
import java.util.Map;

/** Reads a customer's intended houses, their deal schedules and house facts. */
public interface CustomerTransitScheduleMapper {

    Page<CustomerHouseTransitScheduleEntity> queryHouseTransitScheculeDataList(String custId);

    /** Schedule steps of one deal. */
    List<CustomerTransactionScheduleEntity> queryTransitScheculeDataList(String dealId);

    Map<String, Object> queryTransitHouseByHouseId(String houseId);
}
