package com.pelbezo.www.service.user;

import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.agent.Agent;
import com.pelbezo.www.pojo.service.out.usercentral.AdministrativeDivisionEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerHouseTransitScheduleEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerOwnerAppointmentEntity;
import com.pelbezo.www.pojo.service.reservation.ReservationParam;
import com.pelbezo.www.pojo.service.user.CustCustomerEntity;

import java.util.List;
import java.util.Map;

/**
 * 客户个人中心: profile, password, agents, appointments, viewing reservations and divisions.
 */
public interface ICustomerPersonalCentralService {

	CustCustomerEntity queryPersonalInfo(String custId);

	/**
	 * Profile with followed houses, schedules and the appointment, follow and footprint counts.
	 */
	CustCustomerEntity queryPersonalDetailInfo(String custId);

	/**
	 * 意向看房 (the customer's house transit schedules).
	 */
	List<CustomerHouseTransitScheduleEntity> queryTransitScheduleHouseDetail(String custId);

	void sendMobileVerfyCode(String mobile);

	/**
	 * Changes the password; the old one must match.
	 */
	void modifyCustomerPassword(String custId, String oriPassword, String finalPassword);

	WebPage<Agent> queryMyselfAgentList(String custId, String agentType, int page, int limit);

	WebPage<CustomerOwnerAppointmentEntity> queryMyselfAppointmentList(String custId, int page, int limit);

	/**
	 * 取消预约
	 */
	void concelMyselfAppointment(String id);

	/**
	 * Updates the profile; every required field must be filled.
	 */
	void updateCustCustomerInfo(CustCustomerEntity custEntity);

	/**
	 * 预约看房 (verify code checked).
	 */
	boolean saveReservationWatchHouse(ReservationParam reservationParam);

	/**
	 * Maintainer of a sale house (shhId: house id).
	 */
	Map<String, Object> queryMaintainInfoByShhId(String shhId);

	boolean queryIsExistReservationWatchHouseByCustIdAndShhId(String custId, String shhId);

	/**
	 * Divisions under parentCode at the given level (province, city, county).
	 */
	List<AdministrativeDivisionEntity> queryAreaListByPro(String parentCode, String level);

	List<AdministrativeDivisionEntity> queryAllAreaList();
}
