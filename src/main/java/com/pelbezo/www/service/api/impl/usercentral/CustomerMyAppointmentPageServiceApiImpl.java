/*
 * Lists the logged-in user's appointments page by page and cancels a single appointment, both
 * through the personal-central service.
 */
package com.pelbezo.www.service.api.impl.usercentral;

import com.pelbezo.wapi.usercentral.ICustomerMyAppointmentPageServiceApi;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerOwnerAppointmentEntity;
import com.pelbezo.www.service.user.ICustomerPersonalCentralService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CustomerMyAppointmentPageServiceApiImpl extends CustomerPersonalCentralBaseServiceApi implements ICustomerMyAppointmentPageServiceApi {

    @Autowired
    private ICustomerPersonalCentralService mICustomerPersonalCentralService;

    /**
    * 描述: 查询我的预约 信息
    * @param key
    * @param page
    * @param limit
    * @return com.pelbezo.www.pojo.comm.WebPage<com.pelbezo.www.pojo.service.out.usercentral.CustomerOwnerAppointmentEntity>
    */
    @Override
    public WebPage<CustomerOwnerAppointmentEntity> queryMyAppointmentList(String key, int page, int limit) {
        String userId = this.getUserIdByRedisKey(key);
        // The login key is resolved to a user id first, so an empty or expired key throws a
        // BusinessException before any query runs.
        return mICustomerPersonalCentralService.queryMyselfAppointmentList(userId, page, limit);
    }
    /**
    * 描述: 取消预约 根据预约ID
    * @param id
    * @return void
    */
    @Override
    public void cancelAppointment(String id) {
        // Cancellation uses only the appointment id. No login key is read, so the caller's
        // identity is not looked up here.
        mICustomerPersonalCentralService.concelMyselfAppointment(id);
    }
}
