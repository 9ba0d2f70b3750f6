/*
 * Serves the community detail page. The detail, the houses for sale and for rent, the nearby
 * communities and the price trend come from CommunityService, while the recommended broker list
 * comes from AgentService. Every method passes the community id through unchanged and returns
 * whatever the service returns, with no paging.
 */
package com.pelbezo.www.service.api.impl;

import com.pelbezo.wapi.ICommunityDetailServiceApi;
import com.pelbezo.www.pojo.service.agent.CommunityBestAgent;
import com.pelbezo.www.pojo.service.community.Community;
import com.pelbezo.www.pojo.service.community.CommunityDetail;
import com.pelbezo.www.pojo.service.community.CommunityPriceTrend;
import com.pelbezo.www.pojo.service.out.house.HouseListResult;
import com.pelbezo.www.service.agent.AgentService;
import com.pelbezo.www.service.community.CommunityService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 社区详情接口
 *
 */
@Service
public class CommunityDetailServiceApiImpl implements ICommunityDetailServiceApi {

	@Autowired
	private CommunityService communityService;
	
	/**
	 * This service is needed only for the recommended-broker query; the other methods all use
	 * communityService.
	 */
	@Autowired
	private AgentService agentService;
	/**
	 * 查询出当前社区的详情信息
	 * 
	 * @param communityId
	 * @return
	 */
	@Override
	public CommunityDetail getCommunityDetail(String communityId) {
		return communityService.getCommunityDetail(communityId);
	}

	/**
	 * 查询售房列表：根据社区id查询售房
	 * 
	 * @param communityId
	 * @return
	 */
	@Override
	public List<HouseListResult> querySealHousingByCommunityId(String communityId) {
		return communityService.querySealHousingByCommunityId(communityId);
	}

	/**
	 * 查询租房列表：根据社区id查询出租房源
	 * 
	 * @param communityId
	 * @return
	 */
	@Override
	public List<HouseListResult> queryLeaseHousingByCommunityId(String communityId) {
		return communityService.queryLeaseHousingByCommunityId(communityId);
	}

	/**
	 * 查询周边相关小区信息
	 */
	@Override
	public List<Community> queryNearbyCommunity(String communityId) {
		return communityService.queryNearbyCommunity(communityId);
	}

	/**
	 * 查询小区价格变化趋势
	 */
	@Override
	public List<CommunityPriceTrend> queryCommunityPriceTrend(String communityId) {
		return communityService.queryCommunityPriceTrend(communityId);
	}

	/**
	 * 查询小区的推荐经纪人列表，不用分页
	 */
	@Override
	public List<CommunityBestAgent> queryCommunityBestAgent(String communityId) {
		// Brokers are read through AgentService rather than CommunityService, keyed by the
		// community id, and the list comes back whole rather than paged.
		return agentService.queryCommunityBestAgent(communityId);
	}

}
