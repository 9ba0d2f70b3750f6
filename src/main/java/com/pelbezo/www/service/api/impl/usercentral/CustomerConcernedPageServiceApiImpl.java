/*
 * Turns the caller's login key into a user id through the inherited getUserIdByRedisKey, then
 * hands listing or cancelling of followed houses to the concerned-house service. Both operations
 * are therefore limited to the user found in the cache for that key.
 */
package com.pelbezo.www.service.api.impl.usercentral;

import com.pelbezo.wapi.usercentral.ICustomerConcernedPageServiceApi;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerConcernedHouseEntity;
import com.pelbezo.www.service.user.ICustomerConcernedHouseService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CustomerConcernedPageServiceApiImpl extends CustomerPersonalCentralBaseServiceApi implements ICustomerConcernedPageServiceApi {


    @Autowired
    private ICustomerConcernedHouseService mICustomerConcernedHouseService;

    /**
    * 描述:  获取我关注的房源列表
    * @param key
    * @param page
    * @param limit
    * @param type
    * @return com.pelbezo.www.pojo.comm.WebPage<com.pelbezo.www.pojo.service.out.usercentral.CustomerConcernedHouseEntity>
    */
    public WebPage<CustomerConcernedHouseEntity> queryMyConcernedListPage(String key, int page, int limit, String type) {
        String userId = this.getUserIdByRedisKey(key);
        // page, limit and type are passed through unchanged. An empty or expired key never reaches
        // this call, because the base lookup throws a BusinessException first.
        return mICustomerConcernedHouseService.queryAllConcernedHouseList(userId,page,limit,type);
    }


    /**
     * 描述:  取消房源的关注
     * @param key
     * @param sourceId
     * @param houseType
     * @return void
     */
    @Override
    public void cancelConcernedHouse(String key, String sourceId,String houseType) {
        String userId = this.getUserIdByRedisKey(key);
        mICustomerConcernedHouseService.cancelConcernedHouse(userId,sourceId,houseType);
    }

}
