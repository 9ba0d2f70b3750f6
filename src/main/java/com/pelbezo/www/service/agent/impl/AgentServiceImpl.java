/*
 * Serves agent data by passing each call to AgentMapper, with PageHelper paging for the list
 * queries. Each paged method calls PageHelper.startPage right before its mapper query, because
 * PageHelper applies the page to the next query run on the same thread and returns a Page that
 * also carries the total. Most methods return the mapper result unchanged. queryAgents fills in
 * defaults for missing paging, saveGuestMessage turns a row count into a boolean, and
 * queryAgentBuyAndSellingRate turns per-type deal counts into four ratios.
 */
package com.pelbezo.www.service.agent.impl;

import com.pelbezo.webservice.mapper.AgentMapper;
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
import com.pelbezo.www.service.agent.AgentService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 经纪人: lists, detail page data and figures computed from the agent's deals (buy, sell, rent).
 */
@Service
public class AgentServiceImpl implements AgentService {

    @Autowired
    AgentMapper agentMapper;

    @Override
    public Page<Agent> queryAgents(AgentQueryParams agentQueryParams) {
        // A null argument is replaced by a fresh AgentQueryParams so the getters below can be
        // called.
        AgentQueryParams params = agentQueryParams == null ? new AgentQueryParams() : agentQueryParams;
        // Paging is on only when both number and size are given; a lone page number falls back to
        // the unpaged form.
        boolean paged = params.getPageNum() != null && params.getPageSize() != null;
        // Without page number and size every row comes back (page size 0), still with its total.
        PageHelper.startPage(paged ? params.getPageNum() : 1, paged ? params.getPageSize() : 0);
        // Must directly follow startPage, since PageHelper pages only the next query on this
        // thread.
        return agentMapper.queryAgents(params.getRegionId());
    }

    @Override
    public AgentDeail queryAgentDeailByAgentId(String traderId) {
        return agentMapper.queryAgentDeailByAgentId(traderId);
    }

    @Override
    public List<AgentAbility> queryAgentAbilityByAgentId(String traderId) {
        return agentMapper.queryAgentAbilityByAgentId(traderId);
    }

    @Override
    public List<CustStarRating> queryUserRatingByAgentId(String traderId) {
        return agentMapper.queryUserRatingByAgentId(traderId);
    }

    @Override
    public List<AgentAbilityIdentification> queryAgentAbilityIdentificationByAgentId(String traderId) {
        return agentMapper.queryAgentAbilityIdentificationByAgentId(traderId);
    }

    @Override
    public boolean saveGuestMessage(GuestMessage guestMessage) {
        // Any positive affected-row count reports success; zero rows means the message was not
        // stored.
        return agentMapper.saveGuestMessage(guestMessage) > 0;
    }

    @Override
    public Page<DealTransactionInfo> queryDealTransactionInfoByTraderId(String traderId, int pageNum, int pageSize) {
        // Paging values pass straight to PageHelper; the Page returned carries the total row count
        // for the trader's deals.
        PageHelper.startPage(pageNum, pageSize);
        return agentMapper.queryDealTransactionInfoByTraderId(traderId);
    }

    @Override
    public List<ServiceTravel> queryServiceTravel(String traderId) {
        return agentMapper.queryServiceTravel(traderId);
    }

    @Override
    public List<QueryCondition> queryQueryConditions() {
        return agentMapper.queryQueryConditions();
    }

    @Override
    public List<CommunityBestAgent> queryCommunityBestAgent(String communityId) {
        return agentMapper.queryCommunityBestAgent(communityId);
    }

    @Override
    public Page<AgentCustEvaluate> queryCustEvaluateDetails(String traderId, int pageNum, int pageSize) {
        // Same pattern as the deal list: startPage, then the one mapper query it applies to.
        PageHelper.startPage(pageNum, pageSize);
        return agentMapper.queryCustEvaluateDetails(traderId);
    }

    /**
     * Each pie-chart query returns the mapper's slices as they are; slice names and values come
     * from the mapper.
     */
    @Override
    public List<PieChart> queryDealPriceDistribution(String traderId) {
        return agentMapper.queryDealPriceDistribution(traderId);
    }

    @Override
    public List<PieChart> queryDealSpaceDistribution(String traderId) {
        return agentMapper.queryDealSpaceDistribution(traderId);
    }

    @Override
    public List<PieChart> queryDealRoomDistribution(String traderId) {
        return agentMapper.queryDealRoomDistribution(traderId);
    }

    /**
     * 买卖比例: buy and sell deals over all sale deals; 租售比例: rent and sale (buy + sell) deals
     * over all deals. A rate with no deals to divide by is 0.
     */
    @Override
    public BuyAndSellingRate queryAgentBuyAndSellingRate(String traderId) {
        // Counts start at 0 so a deal type missing from the mapper rows counts as none; rows with
        // other names are ignored.
        int buy = 0, sell = 0, rent = 0;
        // If a type name repeats, the last row's value wins.
        for (PieChart count : agentMapper.countDealsByType(traderId)) {
            if ("buy".equals(count.getName())) {
                buy = count.getValue();
            } else if ("sell".equals(count.getName())) {
                sell = count.getValue();
            } else if ("rent".equals(count.getName())) {
                rent = count.getValue();
            }
        }
        BuyAndSellingRate rate = new BuyAndSellingRate();
        // Example: buy 3, sell 1 and rent 4 give buyRate 0.75, sellRate 0.25, rentRate 0.5 and
        // saleRate 0.5.
        rate.setBuyRate(rate(buy, buy + sell));
        rate.setSellRate(rate(sell, buy + sell));
        rate.setRentRate(rate(rent, buy + sell + rent));
        rate.setSaleRate(rate(buy + sell, buy + sell + rent));
        return rate;
    }

    /**
     * Casting to double before dividing keeps 3 over 4 at 0.75 instead of integer 0; a zero total
     * returns 0 rather than NaN or Infinity.
     */
    private static double rate(int part, int total) {
        return total == 0 ? 0d : (double) part / total;
    }

    @Override
    public DealEfficiency queryDealEfficiency(String traderId) {
        return agentMapper.queryDealEfficiency(traderId);
    }

    @Override
    public Page<Agent> queryAgentsByFullText(String keyword, String cityId, int currentPage, int pageSize) {
        // startPage comes just before the full-text query on keyword and city id, so the returned
        // Page holds that page and the total.
        PageHelper.startPage(currentPage, pageSize);
        return agentMapper.queryAgentsByFullText(keyword, cityId);
    }
}
