/*
 * Backs the portal home page and shared site features by delegating to injected services. These
 * cover house counts and picks, article lists, navigation bars, open cities, hot communities,
 * customer login and logout, SMS codes, password and profile updates, third-party binding and
 * image lists. Most methods pass their arguments straight through and return the service result
 * untouched. A few add a fixed value of their own, such as the article category, the hot-community
 * count, the theme condition type or the image type code. queryArticle is the only method that
 * checks its input before delegating.
 */
package com.pelbezo.www.service.api.impl;

import com.pelbezo.enums.BottomContentEnum;
import com.pelbezo.enums.HouseArticleTypeEnum;
import com.pelbezo.enums.pc.ConditionTypeEnum;
import com.pelbezo.wapi.IHomePageServiceApi;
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
import com.pelbezo.www.service.article.IArticleService;
import com.pelbezo.www.service.comm.ICommService;
import com.pelbezo.www.service.comm.ImgService;
import com.pelbezo.www.service.community.CommunityService;
import com.pelbezo.www.service.house.IHouseService;
import com.pelbezo.www.service.navigationbar.NavigationBarService;
import com.pelbezo.www.service.newhouse.INewHouseService;
import com.pelbezo.www.service.user.CustCustomerService;
import com.pelbezo.www.service.user.UserRegisterService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 系统门户相关业务接口
 *
 */
@Service
public class HomePageServiceApiImpl implements IHomePageServiceApi {

	@Autowired
	private IArticleService articleService;

	@Autowired
	private IHouseService houseService;
	
	/**
	 * Fields from here on have package access rather than private, but Spring injects them the
	 * same way.
	 */
	@Autowired
	NavigationBarService navigationBarService;
	
	@Autowired
	UserRegisterService userRegisterService;
	
	@Autowired
	CommunityService communityService;
	
	@Autowired
	ICommService commService;
	
	@Autowired
	CustCustomerService custCustomerService;
	
	@Autowired
	INewHouseService newHouseService;
	
	@Autowired
	ImgService imgService;
	/**
	 * 查询出对应城市的出售，出租，出售的二手房的数量
	 * @param cityCode
	 * @return
	 */
	@Override
	public HouseTotalResult queryHouseTotalByCityCode(String cityCode) {
		HouseTotalResult result = houseService.queryHouseTotalByCityCode(cityCode);
		return result;
	}

	/**
	 * 查询楼市资讯的文章
	 * @param cityCode
	 * @return
	 */
	@Override
	public List<ArticleListResult> queryNewZiXunList(String cityCode,int limit) {
		// The PROPERTYINFORMATION code selects news articles; the encyclopedia endpoints call the
		// same three-argument overload with PROPERTYENCYCLOPEDIA instead.
		List<ArticleListResult> results = articleService.queryArticleList(cityCode,HouseArticleTypeEnum.PROPERTYINFORMATION.getCode(),limit);
		return results;
	}

	/**
	 * 查询租房优选的房源详情
	 * @param cityCode
	 * @return
	 */
	@Override
	public List<GoodHouseListResult> queryRentGoodHouse(String cityCode) {
		List<GoodHouseListResult> results = houseService.queryRentGoodHouse(cityCode);
		return results;
	}

	@Override
	public List<NavigationBar> queryHeadNavigationBar(String cityCode) {
		List<NavigationBar> results = navigationBarService.queryHeadNavigationBar(cityCode);
		return results;
	}

	@Override
	public List<NavigationBar> queryLinkedNavigationBar(String cityCode) {
		List<NavigationBar> results = navigationBarService.queryLinkedNavigationBar(cityCode);
		return results;
	}

	@Override
	public List<Community> queryHotCommunitys(String cityCode) {
		// The count of 3 hot communities is fixed here, because cityCode is the only input the
		// caller supplies.
		int size = 3;
		return communityService.queryFirstPageHotCommunitys(cityCode,size);
	}

	@Override
	public boolean saveCustCustomer(CustCustomerParam custCustomerParam) {
		boolean result = custCustomerService.saveCustCustomer(custCustomerParam);
		return result;
	}

	@Override
	public List<OpenCity> queryOpenCitys() {
		List<OpenCity> results = navigationBarService.queryOpenCitys();
		return results;
	}

	/**
	 * 根据类型查询对应的底部内容文章
	 * @param type
	 */
	@Override
	public WebProtocolResult queryArticle(Integer type) {
		// A null type returns null at once, before type.toString() would throw a
		// NullPointerException.
		if(type == null) return null;
		// parseOf takes a string, so the Integer is turned into its decimal text first; for
		// example, type 3 becomes "3" before the enum lookup.
		BottomContentEnum  bottomContentEnum = BottomContentEnum.parseOf(type.toString());
		// The resolved enum, not the raw number, selects the protocol content in commService.
		WebProtocolResult result = commService.queryWebProtocol(bottomContentEnum);
		return result;
	}

	@Override
	public List<ContactUsResult> queryContactUs() {
		List<ContactUsResult> results = commService.queryContactUs();
		return results;
	}

	@Override
	public String sendMobileMsgVerfyCode(String mobile) {
		String result = custCustomerService.sendMobileMsgVerfyCode(mobile);
		return result;
	}

	@Override
	public String userLogin(String mobile, String password) {
		// Credential checking happens entirely inside customerLogin, and its String result is
		// returned unchanged.
		return custCustomerService.customerLogin(mobile,password);
	}

	@Override
	public boolean userLoginout(String redisKey) {
		// The key is handed to the service unchanged; this layer does not validate it.
		boolean result = custCustomerService.customerLoginout(redisKey);
		return result;
	}

	@Override
	public String mobileLogin(String mobile, String msgCode) {
		// Unlike userLogin, this path pairs the mobile number with msgCode instead of a password;
		// the check itself lives in customerMobileLogin.
		String result = custCustomerService.customerMobileLogin(mobile,msgCode);
		return result;
	}

	@Override
	public boolean updateUserInfo(CustCustomerEntity custCustomerEntity) {
		boolean result = custCustomerService.updateCustCustomer(custCustomerEntity);
		return result;
	}

	@Override
	public boolean checkMobileIsExist(String mobile) {
		boolean result = custCustomerService.queryIsExistMobile(mobile);
		return result;
	}

	@Override
	public List<ThemeResult> querySellHouseThemes(String cityCode) {
		// ConditionTypeEnum.SELLHOUSE restricts the theme list to the sell-house condition type
		// for the given city.
		List<ThemeResult> results = commService.queryThemes(cityCode,ConditionTypeEnum.SELLHOUSE);
		return results;
	}

	@Override
	public List<GoodNewHouseListResult> queryGoodProjects(String cityCode,int limit) {
		List<GoodNewHouseListResult> results = newHouseService.queryGoodProjects(cityCode,limit);
		return results;
	}

	@Override
	public boolean updateCustomerPwdByMobile(String mobile, String password) {
		// The password update goes straight to the service; this class does not call
		// mobileMsgCheck beforehand, so any required ordering between the two is left to the
		// caller.
		boolean result = custCustomerService.updateCustomerPwdByMobile(mobile,password);
		return result;
	}

	@Override
	public boolean mobileMsgCheck(String mobile,String msgCode) {
		boolean result = custCustomerService.mobileMsgCheck(mobile,msgCode);
		return result;
	}

	@Override
	public List<WebMapList> queryWebMap(String cityCode) {
		List<WebMapList> results =  commService.queryWebMap(cityCode);
		return results;
	}

	@Override
	public Map<String, Object> thirdPartyBing(
			CustCustomerInsertBingdingParam custCustomerInsertBingdingParam) {
		// The map comes back as the service built it, so its keys and values are defined by
		// bindingThirdparty.
		Map<String,Object>  map = custCustomerService.bindingThirdparty(custCustomerInsertBingdingParam);
		return map;
	}

	@Override
	public String updateBingding(CustCustomerUpdateBingdingParam custCustomerUpdateBingdingParam) {
		String result = custCustomerService.updateBingding(custCustomerUpdateBingdingParam);
		return result;
	}

	@Override
	public String thirdPartyLogin(String code, String numType) {
		// Both code and numType go through unchanged to thirdPartyLogin.
		String result = custCustomerService.thirdPartyLogin(code,numType);
		return result;
	}

	@Override
	public List<ImgResult> getBannerImg(String cityCode) {
		// The image getters all share queryImg and differ only in the fixed string type code they
		// pass along with the city.
		List<ImgResult> res = this.imgService.queryImg(cityCode,"0");
		return res;
	}

	@Override
	public List<ImgResult> getNewHouseBgImg(String cityCode) {
		List<ImgResult> res = this.imgService.queryImg(cityCode,"7");
		return res;
	}

	@Override
	public List<ImgResult> getWeiDianBaoImg(String cityCode) {
		List<ImgResult> res = this.imgService.queryImg(cityCode,"3");
		return res;
	}
	
	@Override
	public List<ImgResult> getRentThemeImg(String cityCode) {
		List<ImgResult> res = this.imgService.queryImg(cityCode,"2");
		return res;
	}
	
	@Override
	public List<ImgResult> getProgramImg(String cityCode) {
		List<ImgResult> res = this.imgService.queryImg(cityCode,"6");
		return res;
	}
}
