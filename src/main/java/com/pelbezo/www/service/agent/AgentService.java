package com.pelbezo.www.service.agent;

import com.pelbezo.www.pojo.comm.QueryCondition;
import com.pelbezo.www.pojo.service.agent.Agent;
import com.pelbezo.www.pojo.service.agent.AgentAbility;
import com.pelbezo.www.pojo.service.agent.AgentAbilityIdentification;
import com.pelbezo.www.pojo.service.agent.AgentCustEvaluate;
import com.pelbezo.www.pojo.service.agent.AgentDeail;
import com.pelbezo.www.pojo.service.agent.AgentQueryParams;
import com.pelbezo.www.pojo.service.agent.BuyAndSellingRate;
import com.pelbezo.www.pojo.service.agent.CommunityBestAgent;
import com.pelbezo.www.pojo.service.agent.CustStarRating;
import com.pelbezo.www.pojo.service.agent.DealEfficiency;
import com.pelbezo.www.pojo.service.agent.DealTransactionInfo;
import com.pelbezo.www.pojo.service.agent.GuestMessage;
import com.pelbezo.www.pojo.service.agent.PieChart;
import com.pelbezo.www.pojo.service.agent.ServiceTravel;
import com.github.pagehelper.Page;

import java.util.List;

public interface AgentService {

	/**
	 * 查询经纪人列表,参数可为空用于查询全部的,如果需要查询商圈下的经纪人,请传regionId
	 * 
	 * @param agentQueryParams
	 * @return
	 */
	public Page<Agent> queryAgents(AgentQueryParams agentQueryParams);

	/**
	 * 根据经纪人id查询经纪人的详细信息
	 * 
	 * @param traderId
	 * @return
	 */
	public AgentDeail queryAgentDeailByAgentId(String traderId);

	/**
	 * 根据经纪人id查询经纪人服务能力
	 * 
	 * @param traderId
	 * @return
	 */
	public List<AgentAbility> queryAgentAbilityByAgentId(String traderId);

	/**
	 * 根据经纪人id查询经纪人的人气,真实度和专业度
	 * 
	 * @param traderId
	 * @return
	 */
	public List<CustStarRating> queryUserRatingByAgentId(String traderId);

	/***
	 * 根据经纪人id查询经纪人的身份标识
	 * 
	 * @param traderId
	 * @return
	 */
	public List<AgentAbilityIdentification> queryAgentAbilityIdentificationByAgentId(String traderId);

	/**
	 * 被联系人访问经纪人详情后的留言
	 * 
	 * @param guestMessage
	 * @return
	 */
	public boolean saveGuestMessage(GuestMessage guestMessage);

	/**
	 * 根据经纪人的交易信息,包括签约类型,签约时间,所在小区/楼宇,签约户型,签约房源编号,签约面积,签约价格等信息
	 * 
	 * @param traderId
	 *            经纪人id
	 * @param pageNum
	 *            页号
	 * @param pageSize
	 *            每页条数
	 * @return
	 */
	public Page<DealTransactionInfo> queryDealTransactionInfoByTraderId(String traderId, int pageNum, int pageSize);

	/**
	 * 经纪人开展服务的路线及小区信息
	 * 
	 * @param traderId
	 * @return
	 */
	public List<ServiceTravel> queryServiceTravel(String traderId);

	/**
	 * 经纪人查询意向用户查询的条件列表
	 * 
	 * @return
	 */
	public List<QueryCondition> queryQueryConditions();

	/**
	 * 所在小区获取最佳经纪人列表
	 * 
	 * @param communityId
	 * @return
	 */
	public List<CommunityBestAgent> queryCommunityBestAgent(String communityId);

	/**
	 * 根据经纪人id查询所有的用户评价
	 * 
	 * @param traderId
	 * @param pageNum
	 * @param pageSize
	 * @return
	 */
	public Page<AgentCustEvaluate> queryCustEvaluateDetails(String traderId, int pageNum, int pageSize);

	/**
	 * 根据经纪人id查询成交价格分布
	 * 
	 * @param traderId
	 * @return
	 */
	public List<PieChart> queryDealPriceDistribution(String traderId);

	/**
	 * 根据经纪人id查询成交面积分布
	 * 
	 * @param traderId
	 * @return
	 */
	public List<PieChart> queryDealSpaceDistribution(String traderId);

	/**
	 * 根据经纪人id查询成交户型分布
	 * 
	 * @param traderId
	 * @return
	 */
	public List<PieChart> queryDealRoomDistribution(String traderId);

	/**
	 * 经纪人的买卖比例
	 * 
	 * @param traderId
	 * @return
	 */
	public BuyAndSellingRate queryAgentBuyAndSellingRate(String traderId);

	/**
	 * 经纪人的成交效率计算：经纪人拿客时间 (含带看、签约)/成交时间（含本次成交所有过程的时间）
	 * 
	 * @param traderId
	 * @return
	 */
	public DealEfficiency queryDealEfficiency(String traderId);

	/**
	 * 根据关键词查询经纪人列表
	 * 
	 * @param keyword
	 * @return
	 */
	public Page<Agent> queryAgentsByFullText(String keyword,String cityId,int currentPage, int pageSize);
}
