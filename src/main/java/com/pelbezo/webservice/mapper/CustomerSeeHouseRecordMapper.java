/*
 * MyBatis mapper for a customer's viewing records: it lists them newest viewing first, paged
 * through PageHelper, and overwrites the visitor's comment on one record.
 */
package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.service.out.usercentral.CustomerSeeHouseRecordEntity;
import com.github.pagehelper.Page;

import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/** Reads a customer's house viewing records and stores the comment on one. */
public interface CustomerSeeHouseRecordMapper {

    /**
     * see_time orders the list and id breaks ties, so records seen at the same time keep a stable
     * order.
     */
    @Select("SELECT id, shh_id, operator, see_time, vister_evaluate FROM customer_see_house_record"
            + " WHERE cust_id = #{custId} ORDER BY see_time DESC, id DESC")
    Page<CustomerSeeHouseRecordEntity> queryAllCustomerSeeHouseRecord(String custId);

    /**
     * Matches by record id only and replaces any earlier comment. Note the parameter order:
     * comment text first, record id second.
     */
    @Update("UPDATE customer_see_house_record SET vister_evaluate = #{visterEvaluate} WHERE id = #{id}")
    int saveCustomerHouseComments(String visterEvaluate, String id);
}
