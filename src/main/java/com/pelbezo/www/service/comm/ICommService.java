package com.pelbezo.www.service.comm;

import com.pelbezo.enums.BottomContentEnum;
import com.pelbezo.enums.pc.ConditionTypeEnum;
import com.pelbezo.www.pojo.comm.QueryCondition;
import com.pelbezo.www.pojo.service.input.comm.FeedbackParam;
import com.pelbezo.www.pojo.service.input.house.HouseTipOffParam;
import com.pelbezo.www.pojo.service.out.comm.ContactUsResult;
import com.pelbezo.www.pojo.service.out.comm.ThemeResult;
import com.pelbezo.www.pojo.service.out.comm.WebMapList;
import com.pelbezo.www.pojo.service.out.comm.WebProtocolResult;

import java.util.List;

/**
 * Shared site services: search conditions, themes, bottom content, contact us, site map, house
 * reports, follows and reviews.
 */
public interface ICommService {

    /**
     * Search conditions of a city for one kind of list (sale, rental, new house).
     */
    List<QueryCondition> queryQueryConditions(String cityCode, ConditionTypeEnum type);

    /**
     * Bottom-content article of the given kind.
     */
    WebProtocolResult queryWebProtocol(BottomContentEnum bottomContentEnum);

    List<ContactUsResult> queryContactUs();

    List<ThemeResult> queryThemes(String cityCode, ConditionTypeEnum type);

    /**
     * 网站地图
     */
    List<WebMapList> queryWebMap(String cityCode);

    /**
     * 房源举报
     */
    boolean addHouseTipOff(HouseTipOffParam param);

    /**
     * Follows a house; type is the house type code.
     */
    boolean addAttention(int custId, String houseId, Integer type);

    boolean cancelAttention(int custId, String houseId, Integer type);

    /**
     * Whether the customer follows the house.
     */
    boolean isAttention(int custId, String houseId, Integer type);

    /**
     * Adds a house review.
     */
    boolean addFeedback(FeedbackParam param);
}
