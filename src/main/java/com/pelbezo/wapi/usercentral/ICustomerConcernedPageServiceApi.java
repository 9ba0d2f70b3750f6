/*
 * Pages a user's followed houses by user key and type, and cancels one follow by user key, source
 * id and house type, returning nothing.
 */
package com.pelbezo.wapi.usercentral;

import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerConcernedHouseEntity;

/**
 * 用户中心我的关注页: followed houses.
 */
public interface ICustomerConcernedPageServiceApi {

    WebPage<CustomerConcernedHouseEntity> queryMyConcernedListPage(String key, int page, int limit, String type);

    void cancelConcernedHouse(String key, String sourceId, String houseType);
}
