package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.service.agent.Agent;
import com.pelbezo.www.pojo.service.out.usercentral.AdministrativeDivisionEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerOwnerAppointmentEntity;
import com.pelbezo.www.pojo.service.reservation.ReservationEntity;
import com.pelbezo.www.pojo.service.user.CustCustomerEntity;
import com.github.pagehelper.Page;

import java.util.List;
import java.util.Map;

/** Reads and writes the user centre: customer, password, agents, appointments, reservations, divisions. */
public interface CustomerPersonalCentralMapper {

    CustCustomerEntity queryPersonalInfo(String custId);

    CustCustomerEntity queryPersonalDetailInfo(String custId);

    long countMyReservateCount(String custId);

    /** Keys: custId, updateTime, finalPassword. */
    int modifyCustomerPassword(Map<String, Object> paraMap);

    Page<Agent> queryMyselfAgentList(String custId, String agentType);

    Page<CustomerOwnerAppointmentEntity> queryMyselfAppointmentList(String custId);

    /** Cancels an appointment, stamping updateTime. */
    int concelMyselfAppointment(String id, String updateTime);

    /** Agent keeping a building (reservation type 0): permissionArea, companyId, name. */
    Map<String, Object> queryBuildingGuardianInfo(String maintainId);

    /** Service centre by id (reservation type 1): permissionArea, companyId, name. */
    Map<String, Object> queryMaintainInfoByAgentId(String agentId);

    int saveReservationWatchHouse(ReservationEntity reservationEntity);

    /** Maintainer of a house. */
    Map<String, Object> queryMaintainInfoByShhId(String shhId);

    /** Number of reservations the customer holds on the house. */
    long queryIsExistReservationWatchHouseByCustIdAndShhId(String custId, String shhId);

    List<AdministrativeDivisionEntity> queryAreaListByPro(String parentCode, String level);

    /** level null: every division. */
    List<AdministrativeDivisionEntity> queryAllAreaList(String level);
}
