package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.service.out.usercentral.CustomerSeeHouseRecordEntity;
import com.github.pagehelper.Page;

/** Reads a customer's house viewing records. */
public interface CustomerSeeHouseRecordMapper {

    Page<CustomerSeeHouseRecordEntity> queryAllCustomerSeeHouseRecord(String custId);
}
