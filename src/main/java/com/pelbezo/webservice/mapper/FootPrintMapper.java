/*
 * MyBatis mapper for a customer's footprints. There is one paged list per kind: sale, rental and
 * new house. Each list joins the footprint to the table that holds its title and price and filters
 * by the footprint type passed in. Writes add a footprint, count the valid ones and invalidate
 * one.
 */
package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.service.FootPrint.FootPrintToQueryEntity;
import com.pelbezo.www.pojo.service.FootPrint.FootPrintToSaveEntity;
import com.github.pagehelper.Page;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/** Reads and writes customer footprints (houses viewed). */
public interface FootPrintMapper {

    /**
     * The inner join to house drops footprints whose house row is gone. The left join to
     * house_sell keeps the rest with a null price when no sale row exists.
     */
    @Select("SELECT f.id, f.type, f.house_id, h.title, s.price, f.add_time FROM customer_foot_print f"
            + " JOIN house h ON h.id = f.house_id LEFT JOIN house_sell s ON s.house_id = h.id"
            + " WHERE f.cust_id = #{custId} AND f.type = #{type} AND f.is_valid = 1 ORDER BY f.add_time DESC, f.id DESC")
    Page<FootPrintToQueryEntity> querySaleFootPrintByCustId(String custId, String type);

    /**
     * Rental version: same filters, with the price taken from house_rent.
     */
    @Select("SELECT f.id, f.type, f.house_id, h.title, r.price, f.add_time FROM customer_foot_print f"
            + " JOIN house h ON h.id = f.house_id LEFT JOIN house_rent r ON r.house_id = h.id"
            + " WHERE f.cust_id = #{custId} AND f.type = #{type} AND f.is_valid = 1 ORDER BY f.add_time DESC, f.id DESC")
    Page<FootPrintToQueryEntity> queryRentFootPrintByCustId(String custId, String type);

    /**
     * For new houses, house_id holds a sys_community_project id; the project name and average
     * price are aliased to title and price.
     */
    @Select("SELECT f.id, f.type, f.house_id, p.project_name AS title, p.avg_price AS price, f.add_time FROM customer_foot_print f"
            + " JOIN sys_community_project p ON p.id = f.house_id"
            + " WHERE f.cust_id = #{custId} AND f.type = #{type} AND f.is_valid = 1 ORDER BY f.add_time DESC, f.id DESC")
    Page<FootPrintToQueryEntity> queryNewHouseFootPrintByCustId(String custId, String type);

    /**
     * The customer id is bound from a property named cust_id, while the house id comes from
     * houseId.
     */
    @Insert("INSERT INTO customer_foot_print (cust_id, type, house_id, is_valid) VALUES (#{cust_id}, #{type}, #{houseId}, #{isValid})")
    int saveFootPrint(FootPrintToSaveEntity footPrintToSaveEntity);

    /** Only fooPrintCount is filled. */
    @Select("SELECT COUNT(*) AS foo_print_count FROM customer_foot_print WHERE cust_id = #{custId} AND is_valid = 1")
    FootPrintToQueryEntity queryFootPrintCountByCustId(String custId);

    /** Marks the footprint invalid. */
    @Update("UPDATE customer_foot_print SET is_valid = 0 WHERE id = #{id}")
    int deleteFootPrint(String id);
}
