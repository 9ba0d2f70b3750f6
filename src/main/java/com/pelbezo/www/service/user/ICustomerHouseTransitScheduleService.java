package com.pelbezo.www.service.user;

import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerHouseTransitScheduleEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerTransactionScheduleEntity;

import java.util.List;

/**
 * Queries of house transit schedules: the paged list is per customer, while the schedule list
 * takes only a house ID.
 */
public interface ICustomerHouseTransitScheduleService {

	/**
	 * 分页查询 用户的所有楼盘流转进程列表信息
	 * @param customerId
	 * @param page
	 * @param limit
	 * @return
	 */
	WebPage<CustomerHouseTransitScheduleEntity> queryHouseTransitScheculeDataList(String customerId, int page, int limit);

	/**
	 * 查询 某个用户的某个楼盘流转进程
	 * @param houseId           楼盘ID
	 * @return
	 */
	List<CustomerTransactionScheduleEntity> queryTransitScheculeDataList( String houseId);

}
