/*
 * Pages a user's viewing appointments by user key and cancels one by its id alone, returning
 * nothing.
 */
package com.pelbezo.wapi.usercentral;

import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerOwnerAppointmentEntity;

/**
 * 用户中心我的预约页: viewing appointments.
 */
public interface ICustomerMyAppointmentPageServiceApi {

    WebPage<CustomerOwnerAppointmentEntity> queryMyAppointmentList(String key, int page, int limit);

    void cancelAppointment(String id);
}
