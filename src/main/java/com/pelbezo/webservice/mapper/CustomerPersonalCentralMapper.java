/*
 * MyBatis mapper for the user centre. It reads a customer's profile in full or without login
 * fields, changes the password, lists the agents and appointments tied to the customer's
 * reservations, and cancels appointments. For booking a viewing it reads maintainer data, checks
 * for an existing booking and inserts the reservation. It also reads administrative divisions by
 * level and parent. Reservations count as active while is_valid is '1'; cancelling sets it to '0'.
 */
package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.service.agent.Agent;
import com.pelbezo.www.pojo.service.out.usercentral.AdministrativeDivisionEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerOwnerAppointmentEntity;
import com.pelbezo.www.pojo.service.reservation.ReservationEntity;
import com.pelbezo.www.pojo.service.user.CustCustomerEntity;
import com.github.pagehelper.Page;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/** Reads and writes the user centre: customer, password, agents, appointments, reservations, divisions. */
public interface CustomerPersonalCentralMapper {

    /**
     * Full row including password, open_id and num_type. queryPersonalDetailInfo returns the same
     * customer without those fields.
     */
    @Select("SELECT id, mobile, password, name, sex, birthday, provice_code, city_code, area_code, address,"
            + " open_id, num_type, is_valid, add_time, update_time FROM cust_customer WHERE id = #{custId}")
    CustCustomerEntity queryPersonalInfo(String custId);

    /**
     * Profile for display: it leaves out password, open_id, num_type, is_valid and update_time, so
     * those fields stay null in the result.
     */
    @Select("SELECT id, mobile, name, sex, birthday, provice_code, city_code, area_code, address, add_time"
            + " FROM cust_customer WHERE id = #{custId}")
    CustCustomerEntity queryPersonalDetailInfo(String custId);

    /**
     * Counts only active reservations, so cancelled appointments drop out of the total.
     */
    @Select("SELECT COUNT(*) FROM customer_reservation WHERE cust_id = #{custId} AND is_valid = '1'")
    long countMyReservateCount(String custId);

    /** Keys: custId, updateTime, finalPassword. */
    @Update("UPDATE cust_customer SET password = #{finalPassword}, update_time = #{updateTime} WHERE id = #{custId}")
    int modifyCustomerPassword(Map<String, Object> paraMap);

    /** Agents of the customer's agent reservations; agentType 1: on sale houses, 2: on rental houses. */
    @Select("<script>SELECT a.id, a.agent_name, a.mobile, a.photo, a.region_name FROM agent a WHERE a.id IN"
            + " (SELECT r.maintain_id FROM customer_reservation r WHERE r.cust_id = #{custId} AND r.source_type = '0'"
            + "<if test='agentType == \"1\"'> AND r.shh_id IN (SELECT house_id FROM house_sell)</if>"
            + "<if test='agentType == \"2\"'> AND r.shh_id IN (SELECT house_id FROM house_rent)</if>"
            + ") ORDER BY a.id</script>")
    Page<Agent> queryMyselfAgentList(String custId, String agentType);

    /**
     * Lists only active reservations, newest first, with id breaking ties; paged by PageHelper.
     */
    @Select("SELECT id, shh_id, reservation_date, reservation_time, operator, status, add_time FROM customer_reservation"
            + " WHERE cust_id = #{custId} AND is_valid = '1' ORDER BY add_time DESC, id DESC")
    Page<CustomerOwnerAppointmentEntity> queryMyselfAppointmentList(String custId);

    /** Cancels an appointment, stamping updateTime. */
    @Update("UPDATE customer_reservation SET is_valid = '0', update_time = #{updateTime} WHERE id = #{id}")
    int concelMyselfAppointment(String id, String updateTime);

    /** Agent keeping a building (reservation type 0): permissionArea, companyId, name. */
    @Select("SELECT region_code AS permissionArea, company_id AS companyId, agent_name AS name FROM agent WHERE id = #{maintainId}")
    Map<String, Object> queryBuildingGuardianInfo(String maintainId);

    /** Service centre by id (reservation type 1): permissionArea, companyId, name. */
    @Select("SELECT permission_area AS permissionArea, company_id AS companyId, name FROM service_center WHERE id = #{agentId}")
    Map<String, Object> queryMaintainInfoByAgentId(String agentId);

    /**
     * permission_area and company_id take the same keys that the two look-ups above return. The
     * entity's isvalid property, spelled in lower case, feeds is_valid.
     */
    @Insert("INSERT INTO customer_reservation (cust_id, shh_id, maintain_id, name, mobile, reservation_date, reservation_time,"
            + " remark, status, permission_area, company_id, operator, operator_id, is_valid, source_type, add_time)"
            + " VALUES (#{custId}, #{shhId}, #{maintainId}, #{name}, #{mobile}, #{reservationDate}, #{reservationTime},"
            + " #{remark}, #{status}, #{permissionArea}, #{companyId}, #{operator}, #{operatorId}, #{isvalid}, #{sourceType}, #{addTime})")
    int saveReservationWatchHouse(ReservationEntity reservationEntity);

    /** Maintainer of a house. */
    @Select("SELECT a.id AS maintainId, a.agent_name AS name, a.mobile AS mobile, a.photo AS photo"
            + " FROM house h JOIN agent a ON a.id = h.agent_id WHERE h.id = #{shhId}")
    Map<String, Object> queryMaintainInfoByShhId(String shhId);

    /** Number of reservations the customer holds on the house. */
    @Select("SELECT COUNT(*) FROM customer_reservation WHERE cust_id = #{custId} AND shh_id = #{shhId} AND is_valid = '1'")
    long queryIsExistReservationWatchHouseByCustIdAndShhId(String custId, String shhId);

    /**
     * Divisions of one level; when parentCode is null the parent filter is dropped and every
     * division of that level is returned.
     */
    @Select("<script>SELECT code, name, parent_code, level FROM administrative_division WHERE level = #{level}"
            + "<if test='parentCode != null'> AND parent_code = #{parentCode}</if> ORDER BY code</script>")
    List<AdministrativeDivisionEntity> queryAreaListByPro(String parentCode, String level);

    /** level null: every division. */
    @Select("<script>SELECT code, name, parent_code, level FROM administrative_division"
            + "<if test='level != null'> WHERE level = #{level}</if> ORDER BY level, code</script>")
    List<AdministrativeDivisionEntity> queryAllAreaList(String level);
}
