/*
 * Exposes broker-detail queries to the web API by forwarding each call to the injected
 * AgentService and returning its result unchanged, whether that result is null, empty or full.
 * Most methods take an agent or user id and return one object or a list. The two paged queries
 * pass the page number and page size through, then wrap the PageHelper Page they get back in the
 * module's WebPage type. The class holds no state beyond the service reference, so its methods can
 * be called in any order.
 */
package com.pelbezo.www.service.api.impl;

import com.pelbezo.wapi.IAgentDetailServiceApi;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.agent.AgentAbility;
import com.pelbezo.www.pojo.service.agent.AgentAbilityIdentification;
import com.pelbezo.www.pojo.service.agent.AgentCustEvaluate;
import com.pelbezo.www.pojo.service.agent.AgentDeail;
import com.pelbezo.www.pojo.service.agent.BuyAndSellingRate;
import com.pelbezo.www.pojo.service.agent.CustStarRating;
import com.pelbezo.www.pojo.service.agent.DealEfficiency;
import com.pelbezo.www.pojo.service.agent.DealTransactionInfo;
import com.pelbezo.www.pojo.service.agent.GuestMessage;
import com.pelbezo.www.pojo.service.agent.PieChart;
import com.pelbezo.www.pojo.service.agent.ServiceTravel;
import com.pelbezo.www.service.agent.AgentService;
import com.github.pagehelper.Page;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 经纪人详情相关信息
 */
@Service
public class AgentDetailServiceApiImpl implements IAgentDetailServiceApi {

	/**
	 * This is the only collaborator, injected by type. Every method here delegates to it, so a
	 * missing bean stops the Spring context from starting instead of failing at call time.
	 */
	@Autowired
	private AgentService agentService;
	
	/**
	 * 查询经纪人详细信息
	 */
	@Override
	public AgentDeail queryAgentDeailByAgentId(String agentId) {
		return agentService.queryAgentDeailByAgentId(agentId);
	}

	/**
	 * 查询经纪人能力信息
	 */
	@Override
	public List<AgentAbility> queryAgentAbilityByAgentId(String agentId) {
		return agentService.queryAgentAbilityByAgentId(agentId);
	}

	/**
	 * 查询用户评分
	 */
	@Override
	public List<CustStarRating> queryUserRatingByAgentId(String agentId) {
		return agentService.queryUserRatingByAgentId(agentId);
	}

	/**
	 * 经纪人认证信息查询
	 */
	@Override
	public List<AgentAbilityIdentification> queryAgentAbilityIdentificationByAgentId(String agentId) {
		return agentService.queryAgentAbilityIdentificationByAgentId(agentId);
	}

	/**
	 * 留言
	 */
	@Override
	public boolean saveGuestMessage(GuestMessage guestMessage) {
		return agentService.saveGuestMessage(guestMessage);
	}

	/**
	 * 查询交易历史信息
	 */
	@Override
	public WebPage<DealTransactionInfo> queryDealTransactionInfoByTraderId(String traderId, int page, int limit) {
		// Page and limit go through as given. The service returns a PageHelper Page, which is a
		// list of rows that also carries the page number, page size and total count.
		Page<DealTransactionInfo> pages = agentService.queryDealTransactionInfoByTraderId(traderId, page, limit);
		// Wrapping converts the PageHelper Page into the WebPage type that the interface declares
		// as its return type.
		WebPage<DealTransactionInfo> result = new WebPage<DealTransactionInfo>(pages);
		return result;
	}

	/**
	 * 查询服务足迹
	 */
	@Override
	public List<ServiceTravel> queryServiceTravel(String userId) {
		return agentService.queryServiceTravel(userId);
	}

	/**
	 * 查询评价详情
	 */
	@Override
	public WebPage<AgentCustEvaluate> queryCustEvaluateDetails(String userId, int pageNum, int pageSize) {
		// This follows the same paging path as the transaction history query; here pageNum is the
		// page number and pageSize is the number of rows per page.
		Page<AgentCustEvaluate> pages = agentService.queryCustEvaluateDetails(userId, pageNum, pageSize);
		WebPage<AgentCustEvaluate> result = new WebPage<AgentCustEvaluate>(pages);
		return result;
	}

	/**
	 * 成交价格分布
	 */
	@Override
	public List<PieChart> queryDealPriceDistribution(String userId) {
		// The price, area and room-layout distributions all return PieChart lists keyed by the
		// same user id, so the three calls differ only in which service query builds the list.
		return agentService.queryDealPriceDistribution(userId);
	}

	/**
	 * 成交面积分布
	 */
	@Override
	public List<PieChart> queryDealSpaceDistribution(String userId) {
		return agentService.queryDealSpaceDistribution(userId);
	}

	/**
	 * 成交户型分布
	 */
	@Override
	public List<PieChart> queryDealRoomDistribution(String userId) {
		return agentService.queryDealRoomDistribution(userId);
	}

	/**
	 *  买卖比例,租售比例
	 */
	@Override
	public BuyAndSellingRate queryAgentBuyAndSellingRate(String userId) {
		return agentService.queryAgentBuyAndSellingRate(userId);
	}

	/**
	 *  最近3/6/12个月的服务量/成交量信息和平均成交时间
	 */
	@Override
	public DealEfficiency queryDealEfficiency(String userId) {
		return agentService.queryDealEfficiency(userId);
	}

}
