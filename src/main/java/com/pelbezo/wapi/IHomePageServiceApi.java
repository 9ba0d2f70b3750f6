/*
 * Declares the home page and site-wide reads for a city: house totals, the newest information
 * articles, good rentals and new projects, navigation bars, hot communities, sale themes, a site
 * map and images. It also covers open cities, footer articles and contact details. On the account
 * side it handles saving a customer, sending and checking SMS codes, password and SMS login,
 * logout, profile and password updates, mobile checks, and third-party binding and login.
 */
package com.pelbezo.wapi;

import com.pelbezo.www.pojo.service.community.Community;
import com.pelbezo.www.pojo.service.out.article.ArticleListResult;
import com.pelbezo.www.pojo.service.out.comm.ContactUsResult;
import com.pelbezo.www.pojo.service.out.comm.HouseTotalResult;
import com.pelbezo.www.pojo.service.out.comm.ImgResult;
import com.pelbezo.www.pojo.service.out.comm.NavigationBar;
import com.pelbezo.www.pojo.service.out.comm.OpenCity;
import com.pelbezo.www.pojo.service.out.comm.ThemeResult;
import com.pelbezo.www.pojo.service.out.comm.WebMapList;
import com.pelbezo.www.pojo.service.out.comm.WebProtocolResult;
import com.pelbezo.www.pojo.service.out.house.GoodHouseListResult;
import com.pelbezo.www.pojo.service.out.newhouse.GoodNewHouseListResult;
import com.pelbezo.www.pojo.service.user.CustCustomerEntity;
import com.pelbezo.www.pojo.service.user.CustCustomerInsertBingdingParam;
import com.pelbezo.www.pojo.service.user.CustCustomerParam;
import com.pelbezo.www.pojo.service.user.CustCustomerUpdateBingdingParam;

import java.util.List;
import java.util.Map;

/**
 * 首页: home page lists, site frame, images, registration and login.
 */
public interface IHomePageServiceApi {

    HouseTotalResult queryHouseTotalByCityCode(String cityCode);

    List<ArticleListResult> queryNewZiXunList(String cityCode, int limit);

    List<GoodHouseListResult> queryRentGoodHouse(String cityCode);

    List<NavigationBar> queryHeadNavigationBar(String cityCode);

    List<NavigationBar> queryLinkedNavigationBar(String cityCode);

    List<Community> queryHotCommunitys(String cityCode);

    boolean saveCustCustomer(CustCustomerParam custCustomerParam);

    List<OpenCity> queryOpenCitys();

    /**
     * type is a boxed Integer, while BottomContentEnum codes and the argument of
     * ArticleMapper.queryArticle are strings.
     */
    WebProtocolResult queryArticle(Integer type);

    List<ContactUsResult> queryContactUs();

    String sendMobileMsgVerfyCode(String mobile);

    /**
     * Both login methods return a String, and logout takes a String redisKey rather than a
     * customer id.
     */
    String userLogin(String mobile, String password);

    boolean userLoginout(String redisKey);

    /**
     * Takes a mobile number with a message code, the same pair that mobileMsgCheck accepts.
     */
    String mobileLogin(String mobile, String msgCode);

    boolean updateUserInfo(CustCustomerEntity custCustomerEntity);

    boolean checkMobileIsExist(String mobile);

    List<ThemeResult> querySellHouseThemes(String cityCode);

    List<GoodNewHouseListResult> queryGoodProjects(String cityCode, int limit);

    boolean updateCustomerPwdByMobile(String mobile, String password);

    boolean mobileMsgCheck(String mobile, String msgCode);

    List<WebMapList> queryWebMap(String cityCode);

    /**
     * Binding returns an untyped Map<String, Object>, while updateBingding returns a String.
     */
    Map<String, Object> thirdPartyBing(CustCustomerInsertBingdingParam custCustomerInsertBingdingParam);

    String updateBingding(CustCustomerUpdateBingdingParam custCustomerUpdateBingdingParam);

    String thirdPartyLogin(String code, String numType);

    /**
     * The five image getters share one shape: a city code goes in and an ImgResult list comes out.
     */
    List<ImgResult> getBannerImg(String cityCode);

    List<ImgResult> getNewHouseBgImg(String cityCode);

    List<ImgResult> getWeiDianBaoImg(String cityCode);

    List<ImgResult> getRentThemeImg(String cityCode);

    List<ImgResult> getProgramImg(String cityCode);
}
