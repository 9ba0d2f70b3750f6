package com.pelbezo.www.service.community;

import com.pelbezo.www.pojo.service.community.Community;
import com.pelbezo.www.pojo.service.community.CommunityDetail;
import com.pelbezo.www.pojo.service.community.CommunityPriceTrend;
import com.pelbezo.www.pojo.service.out.house.HouseListResult;

import java.util.List;

/**
 * Communities (小区): detail, their sale and rental listings, nearby communities, price trend and
 * the home page's hot communities.
 */
public interface CommunityService {

    CommunityDetail getCommunityDetail(String communityId);

    /**
     * Sale listings of the community (unpaged).
     */
    List<HouseListResult> querySealHousingByCommunityId(String communityId);

    /**
     * Rental listings of the community (unpaged).
     */
    List<HouseListResult> queryLeaseHousingByCommunityId(String communityId);

    List<Community> queryNearbyCommunity(String communityId);

    List<CommunityPriceTrend> queryCommunityPriceTrend(String communityId);

    /**
     * Hot communities of a city for the home page, at most size rows.
     */
    List<Community> queryFirstPageHotCommunitys(String cityCode, int size);
}
