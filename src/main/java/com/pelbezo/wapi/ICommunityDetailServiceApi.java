/*
 * Declares the community page reads, each keyed by a string community id: the detail, sale and
 * lease listings, nearby communities, the price trend and top agents.
 */
package com.pelbezo.wapi;

import com.pelbezo.www.pojo.service.agent.CommunityBestAgent;
import com.pelbezo.www.pojo.service.community.Community;
import com.pelbezo.www.pojo.service.community.CommunityDetail;
import com.pelbezo.www.pojo.service.community.CommunityPriceTrend;
import com.pelbezo.www.pojo.service.out.house.HouseListResult;

import java.util.List;

/**
 * 小区详情页: community detail, its listings, nearby communities, prices and agents.
 */
public interface ICommunityDetailServiceApi {

    CommunityDetail getCommunityDetail(String communityId);

    List<HouseListResult> querySealHousingByCommunityId(String communityId);

    List<HouseListResult> queryLeaseHousingByCommunityId(String communityId);

    List<Community> queryNearbyCommunity(String communityId);

    List<CommunityPriceTrend> queryCommunityPriceTrend(String communityId);

    /**
     * AgentMapper.queryCommunityBestAgent ranks agents by their deal count in the community,
     * breaks ties by agent id and returns at most five.
     */
    List<CommunityBestAgent> queryCommunityBestAgent(String communityId);
}
