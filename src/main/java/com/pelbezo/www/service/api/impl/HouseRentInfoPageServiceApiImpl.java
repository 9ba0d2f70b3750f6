/*
 * Serves the rental-house detail page by forwarding each request to one injected Spring service
 * and returning its result unchanged. Listing details, rent tips, feedback pages, showing records,
 * similar-house and comparison lists come from houseService. Tip-offs, attention (follow) changes
 * and new feedback go to commService, and each attention call is tagged with the numeric code of
 * HouseTypeEnum.RENTHOUSE. Tip-off types come from formService and theme images from imgService.
 * The methods share no mutable state and need no call order, so each can be invoked on its own.
 */
package com.pelbezo.www.service.api.impl;

import com.pelbezo.wapi.IHouseRentInfoPageServiceApi;
import com.pelbezo.www.global.WebGlobal;
import com.pelbezo.www.pojo.comm.HouseTypeEnum;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.input.comm.FeedbackParam;
import com.pelbezo.www.pojo.service.input.house.HouseSameParam;
import com.pelbezo.www.pojo.service.input.house.HouseTipOffParam;
import com.pelbezo.www.pojo.service.out.article.RentSkillLinkResult;
import com.pelbezo.www.pojo.service.out.comm.ImgResult;
import com.pelbezo.www.pojo.service.out.comm.SelectItemResult;
import com.pelbezo.www.pojo.service.out.house.GoodHouseListResult;
import com.pelbezo.www.pojo.service.out.house.HouseCompareResult;
import com.pelbezo.www.pojo.service.out.house.HouseFeedbackResult;
import com.pelbezo.www.pojo.service.out.house.RentHouseInfoResult;
import com.pelbezo.www.pojo.service.out.house.ShowedRecordResult;
import com.pelbezo.www.service.comm.ICommService;
import com.pelbezo.www.service.comm.IFormService;
import com.pelbezo.www.service.comm.ImgService;
import com.pelbezo.www.service.house.IHouseService;
import com.pelbezo.www.service.house.IRentHouseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HouseRentInfoPageServiceApiImpl implements IHouseRentInfoPageServiceApi {

    @Autowired
    IRentHouseService rentHouseService;

    @Autowired
    IHouseService houseService;

    @Autowired
    ICommService commService;

    @Autowired
    IFormService formService;

    @Autowired
    ImgService imgService;

    @Override
    public RentHouseInfoResult queryRentHouseInfo(long id) {
        // The result is passed back as is, with no null check or mapping, so callers see exactly
        // what houseService returns for this id.
        RentHouseInfoResult result = this.houseService.selectRentHouseInfo(id);
        return result;
    }

    @Override
    public List<RentSkillLinkResult> queryRentSkills(String cityCode, int limit) {
        List<RentSkillLinkResult> results = this.houseService.queryRentSkills(cityCode, limit);
        return results;
    }

    /**
     * 查询出租房房屋点评
     *
     * @param houseId  id
     * @param sort     排序
     * @param page     页数
     * @param limit    页大小
     * @return
     */
    @Override
    public WebPage<HouseFeedbackResult> queryFeedback(long houseId, int sort, int page, int limit) {
        // sort, page and limit are forwarded without any range check, so paging and ordering rules
        // are whatever houseService applies.
        WebPage<HouseFeedbackResult> result = this.houseService.queryFeedback(houseId, sort, page, limit);
        return result;
    }

    /**
     * 添加反馈数
     *
     * @param custId
     * @param agentEvaluateHouseId
     */
    @Override
    public boolean addFeedbackUseCount(int custId, int agentEvaluateHouseId) {
        // The boolean from houseService is returned directly, so a false outcome reaches the
        // caller unchanged.
        boolean result = this.houseService.addFeedbackUseCount(custId, agentEvaluateHouseId);
        return result;
    }

    /**
     * 根据房源id获取最近带看历史
     *
     * @param houseId
     * @return
     */
    @Override
    public WebPage<ShowedRecordResult> queryShowedRecordByHouseId(long houseId, int page, int limit) {
        WebPage<ShowedRecordResult> result = this.houseService.queryShowedRecordByHouseId(houseId, page, limit);
        return result;
    }

    /**
     * 查询出租房查询同小区同样户型价格同价值房
     *
     * @return
     */
    @Override
    public List<GoodHouseListResult> queryRentSameHouseList(int communityId, int room, int price) {
        // The three criteria are packed into one HouseSameParam because houseService takes a
        // single parameter object; only communityId, room and price are set, and every other field
        // keeps its default.
        HouseSameParam param = new HouseSameParam();
        param.setCommunityId(communityId);
        param.setRoom(room);
        param.setPrice(price);
        List<GoodHouseListResult> results = this.houseService.queryRentSameHouseList(param);
        return results;
    }

    /**
     * 房屋对比
     *
     * @param ids
     * @return
     */
    @Override
    public List<HouseCompareResult> queryHouseCompareList(List<Long> ids) {
        // ids are handed over as given, with no empty-list check or de-duplication at this layer.
        List<HouseCompareResult> results = this.houseService.queryHouseCompareList(ids);
        return results;
    }

    /**
     * 添加房源举报
     *
     * @param param
     * @return
     */
    @Override
    public boolean addHouseTipOff(HouseTipOffParam param) {
        // The tip-off parameter object is forwarded without validation at this layer.
        boolean result = this.commService.addHouseTipOff(param);
        return result;
    }

    /**
     * 添加关注
     *
     * @param custId  用户主键
     * @param houseId 房源主键
     * @return
     */
    @Override
    public boolean addAttention(int custId, Integer houseId) {
        // commService takes a house type next to the id, so it is fixed to the rental type here:
        // the enum's string code is parsed to an Integer, and a non-numeric code would throw
        // NumberFormatException before any service call.
        Integer type = Integer.parseInt(HouseTypeEnum.RENTHOUSE.getCode());
        // houseId is a boxed Integer, so a null id throws NullPointerException at toString(); the
        // service gets the id as a decimal string, for example 1024 becomes "1024".
        boolean result = this.commService.addAttention(custId, houseId.toString(), type);
        return result;
    }

    /**
     * 取消关注
     *
     * @param custId  用户主键
     * @param houseId 房源主键
     * @return
     */
    @Override
    public boolean cancelAttention(int custId, Integer houseId) {
        // The same rental type code and string id are used as in addAttention, so a cancel is sent
        // with the same (custId, id, type) triple that addAttention sends.
        Integer type = Integer.parseInt(HouseTypeEnum.RENTHOUSE.getCode());
        boolean result = this.commService.cancelAttention(custId, houseId.toString(), type);
        return result;
    }

    /**
     * 是否关注
     *
     * @param custId  用户主键
     * @param houseId 房源主键
     * @return
     */
    @Override
    public boolean isAttention(int custId, Integer houseId) {
        // The check uses the same (custId, id, type) triple as addAttention and cancelAttention,
        // so all three calls agree on which follow they refer to.
        Integer type = Integer.parseInt(HouseTypeEnum.RENTHOUSE.getCode());
        boolean result = this.commService.isAttention(custId, houseId.toString(), type);
        return result;
    }

    /**
     * 发表评价
     *
     * @param param
     * @return
     */
    @Override
    public boolean addFeedback(FeedbackParam param) {
        // The feedback parameter object is forwarded without validation at this layer.
        boolean result = this.commService.addFeedback(param);
        return result;
    }

    @Override
    public List<SelectItemResult> queryTipOffTypes() {
        // formService returns a map keyed by select code, and only the TIPOFF_CODE entry is read.
        // A null map yields null, and so does a map without that key, so callers must handle null
        // rather than expect an empty list.
        Map<String, List<SelectItemResult>> map = this.formService.querySelectByCode(WebGlobal.TIPOFF_CODE);
        if (map != null) {
            return map.get(WebGlobal.TIPOFF_CODE);
        }
        return null;
    }

    @Override
    public List<ImgResult> getRentWtThemeImg(String cityCode) {
        // The second argument is the fixed string "5", so only the city code varies between calls.
        List<ImgResult> res = imgService.queryImg(cityCode,"5");
        return res;
    }
}
