/*
 * MyBatis mapper for the customer account table: profile update, registration, look-up by mobile
 * or by third-party account, password reset, and binding or unbinding a third-party openId.
 * Look-ups by mobile or openId see only rows whose is_valid is '1'; the count and the updates by
 * mobile or openId do not filter on it.
 */
package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.service.user.CustCustomerEntity;

import java.util.Date;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/** Reads and writes the customer (user account) table. */
public interface CustCustomerMapper {

    /**
     * Shared column list for queryByMobile and queryByOpenId, so both fill the same fields of
     * CustCustomerEntity, password included.
     */
    String COLUMNS = "id, mobile, password, name, sex, birthday, provice_code, city_code, area_code, address,"
            + " open_id, num_type, is_valid, add_time, update_time";

    /** Profile fields that are given (not null), by id. */
    @Update("<script>UPDATE cust_customer <set>"
            + "<if test='mobile != null'>mobile = #{mobile},</if>"
            + "<if test='name != null'>name = #{name},</if>"
            + "<if test='sex != null'>sex = #{sex},</if>"
            + "<if test='birthday != null'>birthday = #{birthday},</if>"
            + "<if test='proviceCode != null'>provice_code = #{proviceCode},</if>"
            + "<if test='cityCode != null'>city_code = #{cityCode},</if>"
            + "<if test='areaCode != null'>area_code = #{areaCode},</if>"
            + "<if test='address != null'>address = #{address},</if>"
            + "<if test='isValid != null'>is_valid = #{isValid},</if>"
            + "update_time = #{updateTime}"
            + "</set> WHERE id = #{id}</script>")
    int updateCustCustomer(CustCustomerEntity custEntity);

    /**
     * is_valid is fixed to '1'. Through useGeneratedKeys, the new primary key is written back into
     * custEntity's id, so the caller can read it after the call.
     */
    @Insert("INSERT INTO cust_customer (mobile, password, name, open_id, num_type, is_valid, add_time)"
            + " VALUES (#{mobile}, #{password}, #{name}, #{openId}, #{numType}, '1', #{addTime})")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insertCustCustomer(CustCustomerEntity custEntity);

    /**
     * Counts every row with the mobile, including those whose is_valid is not '1'. It can
     * therefore be positive while queryByMobile returns null.
     */
    @Select("SELECT COUNT(*) FROM cust_customer WHERE mobile = #{mobile}")
    long countByMobile(String mobile);

    /**
     * Only valid accounts match. LIMIT 1 keeps the single-object return from failing if several
     * valid rows share the mobile; which of them is returned is then not defined.
     */
    @Select("SELECT " + COLUMNS + " FROM cust_customer WHERE mobile = #{mobile} AND is_valid = '1' LIMIT 1")
    CustCustomerEntity queryByMobile(String mobile);

    /** The customer a third-party account (openId of provider numType) is bound to. */
    @Select("SELECT " + COLUMNS + " FROM cust_customer WHERE open_id = #{openId} AND num_type = #{numType}"
            + " AND is_valid = '1' LIMIT 1")
    CustCustomerEntity queryByOpenId(String openId, String numType);

    /**
     * Matches on mobile alone, so every row with that mobile gets the new password, valid or not.
     * The password is stored as passed in.
     */
    @Update("UPDATE cust_customer SET password = #{password}, update_time = #{updateTime} WHERE mobile = #{mobile}")
    int updatePasswordByMobile(String mobile, String password, Date updateTime);

    /**
     * Sets the binding on one customer by id and touches no other row. Calling clearBinding with
     * the same pair first leaves the pair on this customer only.
     */
    @Update("UPDATE cust_customer SET open_id = #{openId}, num_type = #{numType}, update_time = #{updateTime}"
            + " WHERE id = #{id}")
    int updateBinding(Long id, String openId, String numType, Date updateTime);

    /** Unbinds a third-party account from whichever customer holds it. */
    @Update("UPDATE cust_customer SET open_id = NULL, num_type = NULL, update_time = #{updateTime}"
            + " WHERE open_id = #{openId} AND num_type = #{numType}")
    int clearBinding(String openId, String numType, Date updateTime);
}
