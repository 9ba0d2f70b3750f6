/*
 * Declares what an agent detail page reads: the profile, abilities, star ratings, identifications,
 * paged deals and customer reviews, service travel, and price, area and room distributions. It
 * also covers the buy/sell rate, deal efficiency and storing a guest message. Depending on the
 * method, the agent parameter is named agentId, traderId or userId.
 */
package com.pelbezo.wapi;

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

import java.util.List;

/**
 * 经纪人详情页: agent profile, deals, reviews and statistics.
 */
public interface IAgentDetailServiceApi {

    AgentDeail queryAgentDeailByAgentId(String agentId);

    List<AgentAbility> queryAgentAbilityByAgentId(String agentId);

    List<CustStarRating> queryUserRatingByAgentId(String agentId);

    List<AgentAbilityIdentification> queryAgentAbilityIdentificationByAgentId(String agentId);

    /**
     * Reports a boolean, whereas the AgentMapper insert of the same name returns a row count.
     */
    boolean saveGuestMessage(GuestMessage guestMessage);

    /**
     * Paged by page and limit; the AgentMapper query of this name has no LIMIT of its own and
     * returns a PageHelper Page.
     */
    WebPage<DealTransactionInfo> queryDealTransactionInfoByTraderId(String traderId, int page, int limit);

    List<ServiceTravel> queryServiceTravel(String userId);

    WebPage<AgentCustEvaluate> queryCustEvaluateDetails(String userId, int pageNum, int pageSize);

    List<PieChart> queryDealPriceDistribution(String userId);

    List<PieChart> queryDealSpaceDistribution(String userId);

    List<PieChart> queryDealRoomDistribution(String userId);

    BuyAndSellingRate queryAgentBuyAndSellingRate(String userId);

    /**
     * Shares its result type with AgentMapper.queryDealEfficiency, which counts services begun and
     * deals closed over the last 3, 6 and 12 months.
     */
    DealEfficiency queryDealEfficiency(String userId);
}
