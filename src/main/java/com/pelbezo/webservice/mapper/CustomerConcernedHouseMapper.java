/*
 * MyBatis mapper over customer_concerned_house for the user centre: it lists a customer's active
 * follows with a title and a price taken from the table that fits each follow's type, and cancels
 * a follow. The list returns a PageHelper Page, so it is paged when a page is started on the
 * calling thread before the call.
 */
package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.service.out.usercentral.CustomerConcernedHouseEntity;
import com.github.pagehelper.Page;

import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/** Reads and cancels the houses a customer follows (house_type 1 sale, 2 rental, 3 new house). */
public interface CustomerConcernedHouseMapper {

    /** houseType empty: every type. */
    @Select("<script>SELECT c.id, c.house_id, c.house_type, c.add_time,"
            + " CASE c.house_type WHEN 3 THEN p.project_name ELSE h.title END AS title,"
            + " CASE c.house_type WHEN 1 THEN s.price WHEN 2 THEN r.price ELSE p.avg_price END AS price"
            + " FROM customer_concerned_house c"
            + " LEFT JOIN house h ON c.house_type IN (1, 2) AND h.id = c.house_id"
            + " LEFT JOIN house_sell s ON c.house_type = 1 AND s.house_id = c.house_id"
            + " LEFT JOIN house_rent r ON c.house_type = 2 AND r.house_id = c.house_id"
            + " LEFT JOIN sys_community_project p ON c.house_type = 3 AND p.id = c.house_id"
            + " WHERE c.cust_id = #{custId} AND c.is_valid = 1"
            + "<if test='houseType != null and houseType != \"\"'> AND c.house_type = #{houseType}</if>"
            + " ORDER BY c.add_time DESC, c.id DESC</script>")
    Page<CustomerConcernedHouseEntity> queryConcernedHouseList(String custId, String houseType);

    /**
     * Same soft cancel as CommMapper.deleteAttention, but with string parameters. It returns 0
     * when no active follow matches, so the caller can tell a no-op from a cancel.
     */
    @Update("UPDATE customer_concerned_house SET is_valid = 0"
            + " WHERE cust_id = #{custId} AND house_id = #{houseId} AND house_type = #{houseType} AND is_valid = 1")
    int cancelConcernedHouse(String custId, String houseId, String houseType);
}
