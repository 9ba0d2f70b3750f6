/*
 * Forwards each shared-site request to CommMapper. Read calls turn enum arguments into their codes
 * before querying: queryWebProtocol returns null for a null kind, while the condition and theme
 * look-ups call getCode() on a type they assume is non-null. Write and follow calls turn the
 * mapper's int result into a boolean that is true only above zero.
 */
package com.pelbezo.www.service.comm.impl;

import com.pelbezo.enums.BottomContentEnum;
import com.pelbezo.enums.pc.ConditionTypeEnum;
import com.pelbezo.webservice.mapper.CommMapper;
import com.pelbezo.www.global.WebGlobal;
import com.pelbezo.www.pojo.comm.QueryCondition;
import com.pelbezo.www.pojo.service.input.comm.FeedbackParam;
import com.pelbezo.www.pojo.service.input.house.HouseTipOffParam;
import com.pelbezo.www.pojo.service.out.comm.ContactUsResult;
import com.pelbezo.www.pojo.service.out.comm.ThemeResult;
import com.pelbezo.www.pojo.service.out.comm.WebMapList;
import com.pelbezo.www.pojo.service.out.comm.WebProtocolResult;
import com.pelbezo.www.service.comm.ICommService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Search conditions, site texts, themes and site map; house reports, follows and reviews.
 * Bottom articles and contact us are rows of the article table (article_type = the enum code / CONTACTUS).
 */
@Service
public class CommServiceImpl implements ICommService {

    @Autowired
    CommMapper commMapper;

    @Override
    public List<QueryCondition> queryQueryConditions(String cityCode, ConditionTypeEnum type) {
        // A null type throws NullPointerException at type.getCode(); queryThemes follows the same
        // rule.
        return commMapper.queryQueryConditions(cityCode, type.getCode());
    }

    @Override
    public WebProtocolResult queryWebProtocol(BottomContentEnum bottomContentEnum) {
        if (bottomContentEnum == null) {
            return null;
        }
        return commMapper.queryWebProtocol(bottomContentEnum.getCode());
    }

    @Override
    public List<ContactUsResult> queryContactUs() {
        // Contact-us rows are selected by the fixed WebGlobal.CONTACTUS value rather than by any
        // caller argument.
        return commMapper.queryContactUs(WebGlobal.CONTACTUS);
    }

    @Override
    public List<ThemeResult> queryThemes(String cityCode, ConditionTypeEnum type) {
        return commMapper.queryThemes(cityCode, type.getCode());
    }

    @Override
    public List<WebMapList> queryWebMap(String cityCode) {
        return commMapper.queryWebMap(cityCode);
    }

    @Override
    public boolean addHouseTipOff(HouseTipOffParam param) {
        // A count of zero gives false rather than an exception, so callers must check the result.
        return commMapper.saveHouseTipOff(param) > 0;
    }

    /** False when the customer already follows the house. */
    @Override
    public boolean addAttention(int custId, String houseId, Integer type) {
        return commMapper.saveAttention(custId, houseId, type) > 0;
    }

    @Override
    public boolean cancelAttention(int custId, String houseId, Integer type) {
        // Cancelling a follow that does not exist yields a zero count and so false.
        return commMapper.deleteAttention(custId, houseId, type) > 0;
    }

    @Override
    public boolean isAttention(int custId, String houseId, Integer type) {
        // Following is decided by counting matching rows, so any count of one or more means true.
        return commMapper.countAttention(custId, houseId, type) > 0;
    }

    @Override
    public boolean addFeedback(FeedbackParam param) {
        return commMapper.saveFeedback(param) > 0;
    }
}
