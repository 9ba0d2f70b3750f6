package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.service.input.house.HouseMapListParam;
import com.pelbezo.www.pojo.service.input.house.HouseMapParam;
import com.pelbezo.www.pojo.service.input.house.HouseSameParam;
import com.pelbezo.www.pojo.service.input.house.SellHouseParam;
import com.pelbezo.www.pojo.service.out.house.AgentResult;
import com.pelbezo.www.pojo.service.out.house.CommunityResult;
import com.pelbezo.www.pojo.service.out.house.GoodHouseListResult;
import com.pelbezo.www.pojo.service.out.house.HouseCompareResult;
import com.pelbezo.www.pojo.service.out.house.HouseDescriptionResult;
import com.pelbezo.www.pojo.service.out.house.HouseFeedbackResult;
import com.pelbezo.www.pojo.service.out.house.HouseImageResult;
import com.pelbezo.www.pojo.service.out.house.HouseInfoResult;
import com.pelbezo.www.pojo.service.out.house.HouseListResult;
import com.pelbezo.www.pojo.service.out.house.HouseMapListResult;
import com.pelbezo.www.pojo.service.out.house.HouseMapPointResult;
import com.pelbezo.www.pojo.service.out.house.HouseSameLinkResult;
import com.pelbezo.www.pojo.service.out.house.RentHouseInfoResult;
import com.pelbezo.www.pojo.service.out.house.ShowedRecordResult;
import com.github.pagehelper.Page;

import java.util.List;
import java.util.Map;

/** Reads and writes second-hand sale and rental houses, their agents, images, viewings and feedback. */
public interface HouseMapper {

    /** View counter on the house itself. */
    int updateHouseBrowsingCount(long houseId);

    int updateSellHouseBrowsingCount(long houseId);

    int updateRentHouseBrowsingCount(long houseId);

    HouseInfoResult queryHouseInfo(long houseId);

    RentHouseInfoResult queryRentHouseInfo(long houseId);

    AgentResult queryAgentById(Long agentId);

    List<HouseDescriptionResult> queryHouseDescriptionList(long houseId);

    List<HouseImageResult> queryHouseImages(long houseId);

    CommunityResult queryCommunityInfo(Long communityId);

    List<HouseSameLinkResult> queryHouseSameLinks(long houseId);

    /** Rentals in the community at the same price. */
    List<GoodHouseListResult> querySamePriceHouse(Long communityId, Integer price, int limit);

    /** Agents who showed the house. */
    List<AgentResult> queryAgentsByHouseId(long houseId);

    Page<ShowedRecordResult> queryShowedRecords(long houseId);

    List<GoodHouseListResult> querySellSameHouseList(HouseSameParam param);

    List<GoodHouseListResult> queryRentSameHouseList(HouseSameParam param);

    List<HouseCompareResult> queryHouseCompareList(List<Long> ids);

    Page<HouseListResult> querySellHouseByCoummunity(String cityCode, String communityName);

    /** One row per transaction type: transactionTypeId, houseCount. */
    List<Map<String, Object>> queryErHouseTotalByCityCode(String cityCode);

    /** Home-page recommended sales. */
    List<GoodHouseListResult> querySellGoodHouse(String cityCode);

    /** Home-page recommended rentals. */
    List<GoodHouseListResult> queryRentGoodHouse(String cityCode);

    /** Recommended sales of the list page (paged). */
    Page<GoodHouseListResult> querySellGoodHouses(String cityCode);

    /** Number of "useful" votes the customer gave the review. */
    int queryCustEvaluate(int custId, int agentEvaluateHouseId);

    int saveFeedbackUse(int custId, int agentEvaluateHouseId);

    int updateFeedbackUseCount(int agentEvaluateHouseId);

    Page<HouseFeedbackResult> queryFeedback(long houseId, int sort);

    Page<HouseListResult> querySellHouseByArea(SellHouseParam param);

    Page<HouseListResult> querySellHouseByMetro(SellHouseParam param);

    /** House counts per district. */
    List<HouseMapPointResult> querySellMapHouseArea(HouseMapParam param);

    /** House counts per region. */
    List<HouseMapPointResult> querySellMapHouseRegion(HouseMapParam param);

    /** House counts per community. */
    List<HouseMapPointResult> querySellMapHouseCommunity(HouseMapParam param);

    /** House counts per station of a metro line. */
    List<HouseMapPointResult> querySellMapHouseMetro(HouseMapParam param);

    /** House counts per community near a metro station. */
    List<HouseMapPointResult> querySellMapHouseCommunityMetro(HouseMapParam param);

    Page<HouseMapListResult> querySellHouseMapList(HouseMapListParam param);

    Page<HouseMapListResult> querySellHouseMapMetroList(HouseMapListParam param);
}
