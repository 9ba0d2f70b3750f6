/*
 * MyBatis mapper for new-house projects. A project row in sys_community_project is read by int id,
 * and its child lists (room types, images, news, presale permits, delivery and opening dates,
 * prices) are read by a String project id. updateBrowseCnt upserts a counter: a known project with
 * no row in tableName gets browse_cnt 1, each later call adds one, and an unknown id inserts
 * nothing. querySameNewHouseList ranks priced projects by distance from avgPrice, so 12000 puts
 * 11800 (off by 200) before 12500 (off by 500). The two Page queries have no LIMIT; their paging
 * comes from PageHelper being started before the call.
 */
package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.service.input.newhouse.NewHouseQueryParam;
import com.pelbezo.www.pojo.service.out.newhouse.GoodNewHouseListResult;
import com.pelbezo.www.pojo.service.out.newhouse.HotNewHouseListResult;
import com.pelbezo.www.pojo.service.out.newhouse.NewHouseDetailResult;
import com.pelbezo.www.pojo.service.out.newhouse.NewHouseDynamicResult;
import com.pelbezo.www.pojo.service.out.newhouse.NewHouseImgList;
import com.pelbezo.www.pojo.service.out.newhouse.NewHouseListResult;
import com.pelbezo.www.pojo.service.out.newhouse.NewHousePriceDetailResult;
import com.pelbezo.www.pojo.service.out.newhouse.NewHouseTypeList;
import com.pelbezo.www.pojo.service.out.newhouse.OpenDateResult;
import com.pelbezo.www.pojo.service.out.newhouse.PresalePermitResult;
import com.pelbezo.www.pojo.service.out.newhouse.RoomTimeResult;
import com.pelbezo.www.pojo.service.out.newhouse.SameNewHouseList;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/** Reads new-house projects with their images, room types, prices, permits, dates and news; counts views. */
public interface NewHouseMapper {

    /**
     * Returns null when no project has this id, as MyBatis does for a single-row select with no
     * match.
     */
    @Select("SELECT id, project_name, address, avg_price, developer FROM sys_community_project WHERE id = #{newHouseId}")
    NewHouseDetailResult selectNewHouseDetailInfo(int newHouseId);

    /** Adds one view to the project row of tableName, making that row for a known project that has none. */
    @Update("INSERT INTO ${tableName} (id, browse_cnt) SELECT p.id, 1 FROM sys_community_project p WHERE p.id = #{newHouseId}"
            + " ON DUPLICATE KEY UPDATE browse_cnt = ${tableName}.browse_cnt + 1")
    int updateBrowseCnt(String tableName, int newHouseId);

    /**
     * Fewer rooms come first, and types with the same room count keep lower-id order; for example,
     * every 2-room type is listed before any 3-room type.
     */
    @Select("SELECT type_name, room, hall, area, img_url FROM new_house_room_type WHERE project_id = #{newHouseId} ORDER BY room, id")
    List<NewHouseTypeList> selectNewHouseType(int newHouseId);

    /**
     * All image types come back in one list ordered by id, so a caller that wants one kind must
     * filter on img_type.
     */
    @Select("SELECT img_type, img_url FROM new_house_img WHERE project_id = #{newHouseId} ORDER BY id")
    List<NewHouseImgList> selectNewHouseImgs(int newHouseId);

    /** Projects near avgPrice. */
    @Select("SELECT id, project_name, avg_price, img_url FROM sys_community_project WHERE avg_price IS NOT NULL"
            + " ORDER BY ABS(avg_price - #{avgPrice}), id LIMIT #{limit}")
    List<SameNewHouseList> querySameNewHouseList(int avgPrice, int limit);

    /** Project news. */
    @Select("SELECT title, content, publish_time FROM new_house_dynamic WHERE project_id = #{projectId} ORDER BY publish_time DESC, id DESC")
    List<NewHouseDynamicResult> queryNewHouseDynamicByProjectId(String projectId);

    /**
     * Oldest permit comes first, and permits issued on the same date are ordered by id.
     */
    @Select("SELECT pre_sell_no, issue_date FROM new_house_presale_permit WHERE project_id = #{projectId} ORDER BY issue_date, id")
    List<PresalePermitResult> queryPresalePermitByProjectId(String projectId);

    /** Delivery dates. */
    @Select("SELECT room_time, remark FROM new_house_room_time WHERE project_id = #{projectId} ORDER BY room_time, id")
    List<RoomTimeResult> queryRoomTimeByProjectId(String projectId);

    /**
     * Opening dates come earliest first, matching the order of the delivery dates above.
     */
    @Select("SELECT open_date, remark FROM new_house_open_date WHERE project_id = #{projectId} ORDER BY open_date, id")
    List<OpenDateResult> queryOpenDateByProjectId(String projectId);

    /**
     * The newest price comes first, so the head of the list is the current price and the rest are
     * its history.
     */
    @Select("SELECT price, price_date, remark FROM new_house_price WHERE project_id = #{projectId} ORDER BY price_date DESC, id DESC")
    List<NewHousePriceDetailResult> queryNewHousePriceDetailByProjectId(String projectId);

    /**
     * Only projects flagged is_good = 1 are returned, newest id first and capped at limit rows.
     */
    @Select("SELECT id, project_name, avg_price, img_url FROM sys_community_project"
            + " WHERE city_code = #{cityCode} AND is_good = 1 ORDER BY id DESC LIMIT #{limit}")
    List<GoodNewHouseListResult> queryGoodProjects(String cityCode, int limit);

    /**
     * Ranked by the browse_cnt column of sys_community_project, highest first, and equal counts
     * list the lower id first.
     */
    @Select("SELECT id, project_name, avg_price, img_url FROM sys_community_project"
            + " WHERE city_code = #{cityCode} ORDER BY browse_cnt DESC, id LIMIT #{limit}")
    List<HotNewHouseListResult> queryHotProjects(String cityCode, int limit);

    /**
     * A null or empty areaCode or regionCode drops that filter, and a null price bound drops that
     * bound. With both bounds, for example 10000 and 20000, avg_price from 10000 through 20000 is
     * kept. Any bound drops projects whose avg_price is NULL. The comparison signs are written as
     * &gt; and &lt; because the script body is parsed as XML.
     */
    @Select("<script>SELECT id, project_name, address, avg_price, img_url FROM sys_community_project"
            + " WHERE city_code = #{cityCode}"
            + "<if test='areaCode != null and areaCode != \"\"'> AND area_code = #{areaCode}</if>"
            + "<if test='regionCode != null and regionCode != \"\"'> AND region_code = #{regionCode}</if>"
            + "<if test='minPrice != null'> AND avg_price &gt;= #{minPrice}</if>"
            + "<if test='maxPrice != null'> AND avg_price &lt;= #{maxPrice}</if>"
            + " ORDER BY id DESC</script>")
    Page<NewHouseListResult> queryNewHouseList(NewHouseQueryParam param);

    /**
     * Matches name anywhere in project_name, so "Park" finds "East Park Garden"; a % or _ typed in
     * name acts as a LIKE wildcard.
     */
    @Select("SELECT id, project_name, address, avg_price, img_url FROM sys_community_project"
            + " WHERE city_code = #{cityCode} AND project_name LIKE CONCAT('%', #{name}, '%') ORDER BY id DESC")
    Page<NewHouseListResult> queryNewHouseListByName(String cityCode, String name);
}
