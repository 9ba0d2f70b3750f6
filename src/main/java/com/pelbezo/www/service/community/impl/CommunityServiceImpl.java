/*
 * Serves community pages by forwarding each call unchanged to CommunityMapper. The detail, the
 * sale and rental listings, the nearby communities and the price trend all take the same community
 * id, while the hot-community list takes a city code and a row limit. No call validates its input,
 * so an empty or unknown id goes to the mapper as given.
 */
package com.pelbezo.www.service.community.impl;

import com.pelbezo.webservice.mapper.CommunityMapper;
import com.pelbezo.www.pojo.service.community.Community;
import com.pelbezo.www.pojo.service.community.CommunityDetail;
import com.pelbezo.www.pojo.service.community.CommunityPriceTrend;
import com.pelbezo.www.pojo.service.out.house.HouseListResult;
import com.pelbezo.www.service.community.CommunityService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 小区: detail with sale and rent counts, listings, nearby communities, price trend, hot communities.
 */
@Service
public class CommunityServiceImpl implements CommunityService {

    /**
     * The only dependency of this class; every method reads through it.
     */
    @Autowired
    CommunityMapper communityMapper;

    @Override
    public CommunityDetail getCommunityDetail(String communityId) {
        return communityMapper.getCommunityDetail(communityId);
    }

    @Override
    public List<HouseListResult> querySealHousingByCommunityId(String communityId) {
        return communityMapper.querySealHousingByCommunityId(communityId);
    }

    @Override
    public List<HouseListResult> queryLeaseHousingByCommunityId(String communityId) {
        return communityMapper.queryLeaseHousingByCommunityId(communityId);
    }

    @Override
    public List<Community> queryNearbyCommunity(String communityId) {
        return communityMapper.queryNearbyCommunity(communityId);
    }

    @Override
    public List<CommunityPriceTrend> queryCommunityPriceTrend(String communityId) {
        return communityMapper.queryCommunityPriceTrend(communityId);
    }

    @Override
    public List<Community> queryFirstPageHotCommunitys(String cityCode, int size) {
        // size is passed through as the row cap, with no lower or upper bound applied here.
        return communityMapper.queryFirstPageHotCommunitys(cityCode, size);
    }
}
