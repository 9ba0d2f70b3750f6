/*
 * Serves the customer's followed houses: cancelling one follow by customer, house and house type,
 * and listing the follows page by page.
 */
package com.pelbezo.www.service.user.impl;

import com.pelbezo.webservice.mapper.CustomerConcernedHouseMapper;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerConcernedHouseEntity;
import com.pelbezo.www.service.user.ICustomerConcernedHouseService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户个人中心 关注的房源
 */
@Service
public class CustomerConcernedHouseServiceImpl implements ICustomerConcernedHouseService {

    @Autowired
    private CustomerConcernedHouseMapper mCustomerConcernedHouseMapper;

    @Override
    public void cancelConcernedHouse(String customerId, String houseId, String houseType) {
        mCustomerConcernedHouseMapper.cancelConcernedHouse(customerId, houseId, houseType);
    }

    @Override
    public WebPage<CustomerConcernedHouseEntity> queryAllConcernedHouseList(String customerId, int page, int limit, String houseType) {
        // PageHelper pages the next query run on this thread, so nothing may run between this call
        // and the mapper call; page counts from 1 and limit is rows per page.
        PageHelper.startPage(page, limit);
        Page<CustomerConcernedHouseEntity> pageObj = mCustomerConcernedHouseMapper.queryConcernedHouseList(customerId, houseType);
        // WebPage is built from the Page, which carries the total and page count as well as the
        // rows.
        return new WebPage<CustomerConcernedHouseEntity>(pageObj);
    }
}
