/*
 * MyBatis mapper for the community pages: one community's detail with listing counts, its sale and
 * rental lists, nearby communities, monthly price trend and the city's most viewed communities.
 * Sale and rental are told apart by house.transaction_type_id: 2 or 3 counts as for sale and 1 or
 * 3 as for rent, so a type-3 house appears on both sides. Only houses with is_valid = 1 are
 * counted or listed.
 */
package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.service.community.Community;
import com.pelbezo.www.pojo.service.community.CommunityDetail;
import com.pelbezo.www.pojo.service.community.CommunityPriceTrend;
import com.pelbezo.www.pojo.service.out.house.HouseListResult;

import java.util.List;

import org.apache.ibatis.annotations.Select;

/** Reads communities, their sale and rental listings (transaction type 1 lease, 2 sell, 3 both) and price trend. */
public interface CommunityMapper {

    /**
     * The two correlated subqueries count valid houses of the community per side. For houses of
     * types 1, 2 and 3, sell_count is 2 and rent_count is 2, because type 3 counts on both sides.
     * Returns null when no community has the id.
     */
    @Select("SELECT c.id, c.community_name, c.city_code, c.area_name, c.region_name, c.address, c.avg_price,"
            + " c.build_year, c.developer, c.property_company,"
            + " (SELECT COUNT(*) FROM house h WHERE h.community_id = c.id AND h.is_valid = 1"
            + " AND h.transaction_type_id IN ('2', '3')) AS sell_count,"
            + " (SELECT COUNT(*) FROM house h WHERE h.community_id = c.id AND h.is_valid = 1"
            + " AND h.transaction_type_id IN ('1', '3')) AS rent_count"
            + " FROM community c WHERE c.id = #{communityId}")
    CommunityDetail getCommunityDetail(String communityId);

    /**
     * The inner join to house_sell keeps only houses that have a sale row, and the left join to
     * community keeps a house even if its community row is missing. The list is newest first, with
     * id breaking ties on add_time.
     */
    @Select("SELECT h.id, h.title, c.community_name, h.room, h.hall, h.area, s.price, s.unit_price, h.img_url"
            + " FROM house h JOIN house_sell s ON s.house_id = h.id LEFT JOIN community c ON c.id = h.community_id"
            + " WHERE h.community_id = #{communityId} AND h.is_valid = 1 AND h.transaction_type_id IN ('2', '3')"
            + " ORDER BY h.add_time DESC, h.id DESC")
    List<HouseListResult> querySealHousingByCommunityId(String communityId);

    /**
     * The rental twin of the sale list: it joins house_rent for the price and has no unit_price
     * column.
     */
    @Select("SELECT h.id, h.title, c.community_name, h.room, h.hall, h.area, r.price, h.img_url"
            + " FROM house h JOIN house_rent r ON r.house_id = h.id LEFT JOIN community c ON c.id = h.community_id"
            + " WHERE h.community_id = #{communityId} AND h.is_valid = 1 AND h.transaction_type_id IN ('1', '3')"
            + " ORDER BY h.add_time DESC, h.id DESC")
    List<HouseListResult> queryLeaseHousingByCommunityId(String communityId);

    /** Other communities of the same region. */
    @Select("SELECT o.id, o.community_name, o.address, o.avg_price, o.img_url FROM community c"
            + " JOIN community o ON o.city_code = c.city_code AND o.region_code = c.region_code AND o.id <> c.id"
            + " WHERE c.id = #{communityId} ORDER BY o.id LIMIT 10")
    List<Community> queryNearbyCommunity(String communityId);

    /**
     * The trend_month column is aliased to month for the result object. Rows are in ascending
     * month order, ready to plot; the list is empty when the community has no trend rows.
     */
    @Select("SELECT trend_month AS month, avg_price FROM community_price_trend WHERE community_id = #{communityId} ORDER BY trend_month")
    List<CommunityPriceTrend> queryCommunityPriceTrend(String communityId);

    /** Communities of the city whose valid houses are viewed most. */
    @Select("SELECT c.id, c.community_name, c.address, c.avg_price, c.img_url FROM community c"
            + " LEFT JOIN house h ON h.community_id = c.id AND h.is_valid = 1 WHERE c.city_code = #{cityCode}"
            + " GROUP BY c.id, c.community_name, c.address, c.avg_price, c.img_url"
            + " ORDER BY COALESCE(SUM(h.browse_count), 0) DESC, c.id LIMIT #{size}")
    List<Community> queryFirstPageHotCommunitys(String cityCode, int size);
}
