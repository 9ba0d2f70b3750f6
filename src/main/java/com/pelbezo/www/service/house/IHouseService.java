/*
 * Declares the lookups that the web layer uses for resale and rental listings. These cover
 * single-listing details, similar and recommended listings, agent showing records, listing pages
 * filtered by community, area or metro, side-by-side comparison, city totals, question-and-answer
 * feedback, and the points and lists for the map view. Paged lookups return WebPage, and the
 * others return plain lists or single results.
 */
package com.pelbezo.www.service.house;

import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.input.house.HouseMapListParam;
import com.pelbezo.www.pojo.service.input.house.HouseMapParam;
import com.pelbezo.www.pojo.service.input.house.HouseSameParam;
import com.pelbezo.www.pojo.service.input.house.SellHouseParam;
import com.pelbezo.www.pojo.service.out.article.RentSkillLinkResult;
import com.pelbezo.www.pojo.service.out.comm.HouseTotalResult;
import com.pelbezo.www.pojo.service.out.house.AgentResult;
import com.pelbezo.www.pojo.service.out.house.GoodHouseListResult;
import com.pelbezo.www.pojo.service.out.house.HouseCompareResult;
import com.pelbezo.www.pojo.service.out.house.HouseFeedbackResult;
import com.pelbezo.www.pojo.service.out.house.HouseInfoResult;
import com.pelbezo.www.pojo.service.out.house.HouseListResult;
import com.pelbezo.www.pojo.service.out.house.HouseMapListResult;
import com.pelbezo.www.pojo.service.out.house.HouseMapPointResult;
import com.pelbezo.www.pojo.service.out.house.RentHouseInfoResult;
import com.pelbezo.www.pojo.service.out.house.ShowedRecordResult;

import java.util.List;

public interface IHouseService {
    /**
     * 二手房详情和平米售价,
     * @param houseId
     * @return
     */
    HouseInfoResult selectSellHouseInfo(long houseId);

    /**
     * 租房详情
     * @param houseId
     * @return
     */
    RentHouseInfoResult selectRentHouseInfo(long houseId);

    /**
     * 租房技巧
     * @param cityCode
     * @return
     */
    List<RentSkillLinkResult> queryRentSkills(String cityCode, int offSet);

    /**
     * 看过它的经纪人
     * @param houseId
     * @return
     */
    List<AgentResult> queryShowedAgents(long houseId);

    /**
     * 带看记录
     * @param houseId
     * @param start
     * @param limit
     * @return
     */
    WebPage<ShowedRecordResult> queryShowedRecordByHouseId(long houseId, int start, int limit);

    /**
     * 相似好房
     * @param sellHouseParam
     * @return
     */
    List<GoodHouseListResult> querySellSameHouseList(HouseSameParam sellHouseParam);

    /**
     * 相似租房
     * @param sellSameHouseParam
     * @return
     */
    List<GoodHouseListResult> queryRentSameHouseList(HouseSameParam sellSameHouseParam);

    /**
     * Paged resale listings of one community within a city, paged by page number and limit.
     */
    WebPage<HouseListResult> querySellHouseByCoummunity(String cityCode, String communityId, int page, int limit);

    WebPage<HouseListResult> querySellHouseListByArea(SellHouseParam sellHouseParam, int page, int limit);

    /**
     * Paged form of the recommended resale list; the overload below takes only the city code and
     * returns a plain list.
     */
    WebPage<GoodHouseListResult> querySellGoodHouse(String cityCode, int page, int limit);

    WebPage<HouseListResult> querySellHouseListByMetro(SellHouseParam sellHouseParam, int page, int limit);

    /**
     * Builds comparison rows for the given listing ids.
     */
    List<HouseCompareResult> queryHouseCompareList(List<Long> houseIds);

    /**
     * Listing totals for one city.
     */
    HouseTotalResult queryHouseTotalByCityCode(String cityCode);

    List<GoodHouseListResult> querySellGoodHouse(String cityCode);

    /**
     * Rental counterpart of the unpaged recommended list.
     */
    List<GoodHouseListResult> queryRentGoodHouse(String cityCode);

    /**
     * 更新文章有用次数
     * @param feedbackId
     * @param isUseType
     * @return
     */
    boolean addFeedbackUseCount(int feedbackId, int isUseType);

    /**
     * 查询房源相关问答
     */
    WebPage<HouseFeedbackResult> queryFeedback(long houseId, int offset, int size, int feedfackType);

    /**
     * The map point lookups for resale listings all take the same HouseMapParam and are named by
     * grouping level: area, region, community, metro, and community within metro.
     */
    List<HouseMapPointResult> querySellMapHouseArea(HouseMapParam houseSellMapParam);

    List<HouseMapPointResult> querySellMapHouseRegion(HouseMapParam houseSellMapParam);

    List<HouseMapPointResult> querySellMapHouseCommunity(HouseMapParam houseSellMapParam);

    /**
     * Paged listings behind the map points, paged by offSet and size rather than page and limit;
     * the metro list variant has the same shape.
     */
    WebPage<HouseMapListResult> querySellHouseMapList(HouseMapListParam houseSellMapListParam, int offSet, int size);

    List<HouseMapPointResult> querySellMapHouseMetro(HouseMapParam houseSellMapParam);

    List<HouseMapPointResult> querySellMapHouseCommunityMetro(HouseMapParam houseSellMapParam);

    WebPage<HouseMapListResult> querySellHouseMapMetroList(HouseMapListParam houseSellMapListParam, int offSet, int size);
}
