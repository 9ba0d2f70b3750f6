package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.service.user.CustCustomerEntity;

/** Writes the customer (user account) table. */
public interface CustCustomerMapper {

    int updateCustCustomer(CustCustomerEntity custEntity);
}
