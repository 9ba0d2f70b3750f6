/*
 * MyBatis mapper for the deal progress pages. It lists the deals a customer has in transit, then
 * the schedule steps of one deal, then the facts of the house behind it. The deal_sequence of each
 * listed row is the dealId of the step query, and its shhid is the house id for the fact query.
 */
package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.service.out.usercentral.CustomerHouseTransitScheduleEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerTransactionScheduleEntity;
import com.github.pagehelper.Page;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Select;

/** Reads a customer's intended houses, their deal schedules and house facts. */
public interface CustomerTransitScheduleMapper {

    /**
     * shh_id is aliased to shhid for the result entity. Rows are ordered newest first, then by
     * deal_sequence; paged by PageHelper.
     */
    @Select("SELECT deal_sequence, shh_id AS shhid FROM customer_house_transit WHERE cust_id = #{custId}"
            + " ORDER BY add_time DESC, deal_sequence")
    Page<CustomerHouseTransitScheduleEntity> queryHouseTransitScheculeDataList(String custId);

    /** Schedule steps of one deal. */
    @Select("SELECT deal_sequence, schedule_name, schedule_time FROM customer_transaction_schedule"
            + " WHERE deal_sequence = #{dealId} ORDER BY schedule_time, id")
    List<CustomerTransactionScheduleEntity> queryTransitScheculeDataList(String dealId);

    /**
     * The map keys are the column aliases, such as houseId and sellPrice. The left joins keep the
     * house when it has no community, sale or rent row, leaving those values null. The result is
     * null when the id matches no house.
     */
    @Select("SELECT h.id AS houseId, h.title AS title, h.room AS room, h.hall AS hall, h.area AS area,"
            + " c.community_name AS communityName, s.price AS sellPrice, r.price AS rentPrice FROM house h"
            + " LEFT JOIN community c ON c.id = h.community_id LEFT JOIN house_sell s ON s.house_id = h.id"
            + " LEFT JOIN house_rent r ON r.house_id = h.id WHERE h.id = #{houseId}")
    Map<String, Object> queryTransitHouseByHouseId(String houseId);
}
