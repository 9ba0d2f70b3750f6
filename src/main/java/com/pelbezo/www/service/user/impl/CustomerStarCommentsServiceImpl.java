/*
 * Stores a customer's comment on a viewing record by handing the text and the record id to the
 * viewing-record mapper.
 */
package com.pelbezo.www.service.user.impl;

import com.pelbezo.webservice.mapper.CustomerSeeHouseRecordMapper;
import com.pelbezo.www.service.user.ICustomerStarCommentsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户个人中心 看房评价
 */
@Service
public class CustomerStarCommentsServiceImpl implements ICustomerStarCommentsService {

    @Autowired
    private CustomerSeeHouseRecordMapper mCustomerSeeHouseRecordMapper;

    @Override
    public void saveCustomerHouseComments(String visterEvaluate, String id) {
        // Argument order is the text first, then the record id, as the interface declares it.
        mCustomerSeeHouseRecordMapper.saveCustomerHouseComments(visterEvaluate, id);
    }
}
