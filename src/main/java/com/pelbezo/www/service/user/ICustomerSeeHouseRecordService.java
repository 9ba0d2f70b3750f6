package com.pelbezo.www.service.user;

import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerSeeHouseRecordEntity;

/**
 * 用户个人中心 看房记录: the customer's viewing records and comments on them.
 */
public interface ICustomerSeeHouseRecordService {

	WebPage<CustomerSeeHouseRecordEntity> queryAllCustomerSeeHouseRecord(String custId, int page, int limit);

	/**
	 * Saves the visitor's comment on the viewing record with the given id.
	 */
	void saveSeeHouseRecordComments(String visterEvaluate, String id);
}
