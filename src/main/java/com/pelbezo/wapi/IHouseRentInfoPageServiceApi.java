/*
 * Declares the rental detail page: the house by id, rent-skill links, paged feedback and viewing
 * records, similar rentals, a comparison list, tip-offs and their types, follow state, feedback
 * posting and themed images.
 */
package com.pelbezo.wapi;

import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.input.comm.FeedbackParam;
import com.pelbezo.www.pojo.service.input.house.HouseTipOffParam;
import com.pelbezo.www.pojo.service.out.article.RentSkillLinkResult;
import com.pelbezo.www.pojo.service.out.comm.ImgResult;
import com.pelbezo.www.pojo.service.out.comm.SelectItemResult;
import com.pelbezo.www.pojo.service.out.house.GoodHouseListResult;
import com.pelbezo.www.pojo.service.out.house.HouseCompareResult;
import com.pelbezo.www.pojo.service.out.house.HouseFeedbackResult;
import com.pelbezo.www.pojo.service.out.house.RentHouseInfoResult;
import com.pelbezo.www.pojo.service.out.house.ShowedRecordResult;

import java.util.List;

/**
 * 租房详情页: rental house detail, reviews, follows and reports.
 */
public interface IHouseRentInfoPageServiceApi {

    RentHouseInfoResult queryRentHouseInfo(long id);

    List<RentSkillLinkResult> queryRentSkills(String cityCode, int limit);

    WebPage<HouseFeedbackResult> queryFeedback(long houseId, int sort, int page, int limit);

    /**
     * Takes a customer id and an evaluation id, not a house id.
     */
    boolean addFeedbackUseCount(int custId, int agentEvaluateHouseId);

    WebPage<ShowedRecordResult> queryShowedRecordByHouseId(long houseId, int page, int limit);

    /**
     * Similar rentals are requested by community id, room count and price, all passed as ints.
     */
    List<GoodHouseListResult> queryRentSameHouseList(int communityId, int room, int price);

    /**
     * Compares several houses at once, given a list of long ids.
     */
    List<HouseCompareResult> queryHouseCompareList(List<Long> ids);

    boolean addHouseTipOff(HouseTipOffParam param);

    /**
     * addAttention, cancelAttention and isAttention all take the same pair: an int customer id and
     * an Integer house id.
     */
    boolean addAttention(int custId, Integer houseId);

    boolean cancelAttention(int custId, Integer houseId);

    boolean isAttention(int custId, Integer houseId);

    boolean addFeedback(FeedbackParam param);

    List<SelectItemResult> queryTipOffTypes();

    List<ImgResult> getRentWtThemeImg(String cityCode);
}
