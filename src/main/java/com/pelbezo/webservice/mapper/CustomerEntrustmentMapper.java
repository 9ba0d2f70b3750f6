/*
 * MyBatis mapper for owners' entrustments and the pickers of the entrustment form. A new
 * entrustment starts at status '0'. Status '2' and status '3' can only be reached from '0' or '1',
 * through the two cancel updates. The picker queries walk community, then building, then unit and
 * room, and each returns ids aliased to the names the form entities expect.
 */
package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.service.out.usercentral.CustomerEntrustParamEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerHouseEntrustmentEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerUserCentralBuildingEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerUserCentralBuildingHouseEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerUserCentralCommunityEntity;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Reads and writes owners' entrustments (status 0 entrusted, 1 listed, 2 entrustment cancelled,
 * 3 house withdrawn) and the communities, buildings, units and rooms of the entrustment form.
 */
public interface CustomerEntrustmentMapper {

    /**
     * Holds SELECT and FROM together, so users only append a WHERE clause.
     */
    String ENTRUST_COLUMNS = "SELECT id, cust_id, name, mobile, entrust_type, community_id, building_id, house_id,"
            + " price, pay_method, status, add_time FROM customer_entrustment";

    /**
     * All of a customer's entrustments in every status, newest first, paged by PageHelper when a
     * page has been started.
     */
    @Select(ENTRUST_COLUMNS + " WHERE cust_id = #{custId} ORDER BY add_time DESC, id DESC")
    Page<CustomerHouseEntrustmentEntity> queryHouseEntrustmentDataList(String custId);

    /**
     * Matching on cust_id as well as the entrustment id returns null when the id belongs to
     * another customer.
     */
    @Select(ENTRUST_COLUMNS + " WHERE id = #{entrustId} AND cust_id = #{custId}")
    CustomerHouseEntrustmentEntity queryEntrustDataByCustIdAndEntrustId(String custId, String entrustId);

    /**
     * status is written as '0' and add_time as the database's NOW(), so the caller's values for
     * those fields are not used.
     */
    @Insert("INSERT INTO customer_entrustment (cust_id, name, mobile, entrust_type, community_id, building_id, house_id,"
            + " price, pay_method, status, add_time) VALUES (#{custId}, #{name}, #{mobile}, #{entrustType}, #{communityId},"
            + " #{buildingId}, #{houseId}, #{price}, #{payMethod}, '0', NOW())")
    int saveHouseEntrustmentData(CustomerHouseEntrustmentEntity houseEntity);

    /** Fields left null keep their value. */
    @Update("<script>UPDATE customer_entrustment <set>"
            + "<if test='name != null'>name = #{name},</if>"
            + "<if test='mobile != null'>mobile = #{mobile},</if>"
            + "<if test='price != null'>price = #{price},</if>"
            + "<if test='payMethod != null'>pay_method = #{payMethod},</if>"
            + " update_time = NOW()</set> WHERE id = #{id} AND cust_id = #{custId}</script>")
    int updateCustomerEntrust(CustomerEntrustParamEntity entrustEntity);

    /**
     * Only moves an entrustment in status '0' or '1' to '2', so it returns 0 when the entrustment
     * is already cancelled or withdrawn, or does not exist.
     */
    @Update("UPDATE customer_entrustment SET status = '2', update_time = NOW() WHERE id = #{entrustId} AND status IN ('0', '1')")
    int concelEntrust(String entrustId);

    /** Withdraws the customer's entrusted house. */
    @Update("UPDATE customer_entrustment SET status = '3', update_time = NOW()"
            + " WHERE house_id = #{houseId} AND cust_id = #{custId} AND status IN ('0', '1')")
    int cancelOurHouseById(String houseId, String custId);

    /**
     * rgCode is compared with community.area_code. The id column is aliased to community_id, and
     * the rows are ordered by name with id breaking ties.
     */
    @Select("SELECT id AS community_id, community_name FROM community WHERE area_code = #{rgCode} ORDER BY community_name, id")
    List<CustomerUserCentralCommunityEntity> queryCommunityList(String rgCode);

    /**
     * Buildings of one community by name; the id is aliased to building_id for the next picker
     * step.
     */
    @Select("SELECT id AS building_id, building_name FROM community_building WHERE community_id = #{communityId} ORDER BY building_name, id")
    List<CustomerUserCentralBuildingEntity> queryBuildingsData(String communityId);

    /**
     * Rooms of a building, ordered by unit, then room number, then id; the id becomes house_id for
     * the entrustment.
     */
    @Select("SELECT id AS house_id, unity, room_number FROM community_building_house WHERE building_id = #{buildingId}"
            + " ORDER BY unity, room_number, id")
    List<CustomerUserCentralBuildingHouseEntity> queryBuildingUnityAndHouse(String buildingId);
}
