package com.pelbezo.www.service.user;

import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerConcernedHouseEntity;

/**
 * User-center operations on houses a customer follows; cancelling takes the customer, house and
 * house type.
 */
public interface ICustomerConcernedHouseService {

	/**
	 * 取消某个楼盘关注信息
	 * @param customerId    用户ID
	 * @param houseId       楼盘ID
	 * @param houseType     房源类型（HouseTypeEnum）
	 */
	void cancelConcernedHouse(String customerId, String houseId, String houseType);

	/**
	 * 获取用户所有关注信息列表（分页）
	 * @param customerId
	 * @param page
	 * @param limit
	 * @param houseType  房源类型（HouseTypeEnum），为空时全部
	 * @return
	 */
	WebPage<CustomerConcernedHouseEntity> queryAllConcernedHouseList(String customerId, int page, int limit, String houseType);

}
