/*
 * Shared constants: Redis key prefixes for cached area, search, house detail, homepage, article,
 * map and new-house data, plus dictionary codes, cache expiry values and numeric type ids. Every
 * field whose name ends in _REDIS_PREFIX has a value ending in an underscore, so a suffix can be
 * appended to it directly. The stored value often differs from the field name
 * (AREA_ITEM_REDIS_PREFIX holds "AREA_REDIS_PREFIX_"). Search Redis by the value, not by the
 * constant's name.
 */
package com.pelbezo.www.global;

public class WebGlobal {

	/*************************************经纪人接单推送相关主题消息**************************************/
	
	/**
	 *	经纪人接单推荐主题前缀
	 */
	public static final String AGENT_ACCEPT_ENTRUST_PUSH_KEY_PREFIX = "AGENT_ACCEPT_ENTRUST_PUSH_KEY_PREFIX";
	/*************************************经纪人接单推送相关主题消息**************************************/

	/**************************************************租房字典*************************************************/
	public static final String TIPOFF_CODE = "tipoff";
	/**************************************************租房字典*************************************************/

	public static final String RENT_PAY_TYPE = "rentPayType";

	/**************************************首页相关**************************************/
	/**
	 * cache默认过期时间
	 */
	public static final int LIST_EXPTIME = 60;
	/**
	 * Expiry for cache entries other than lists, in the same unit as LIST_EXPTIME and 480 times it
	 * (28800 / 60).
	 */
	public static final int OTHER_EXPTIME = 28800;
	/**
	 * 订阅房源消息的skillId
	 */
	public static final int RENT_SKILL_ID = 107;
	/**
	 * 行政区redis缓存条目前缀
	 */
	public static final String AREA_ITEM_REDIS_PREFIX = "AREA_REDIS_PREFIX_";
	/**
	 * 商圈redis缓存条目前缀
	 */
	public static final String REGION_ITEM_REDIS_PREFIX = "REGION_REDIS_PREFIX_";
	/**
	 * 条件搜索redis缓存条目前缀
	 */
	public static final String SELECT_ITEM_REDIS_KEY = "SELECT_REDIS_PREFIX_";
	/**
	 * 范围搜索项redis缓存条目前缀
	 */
	public static final String RANGE_ITEM_REDIS_PREFIX = "RANGE_REDIS_PREFIX_";

	/**
	 * Keys built from this start with "METRO_REDIS_PREFIX_", with no "LINE" in them.
	 */
	public static final String METRO_LINE_REDIS_PREFIX = "METRO_REDIS_PREFIX_";

	/**
	 * A pattern on METRO_LINE_REDIS_PREFIX's value does not match these station keys, because the
	 * word STATION comes before REDIS.
	 */
	public static final String METRO_STATION_REDIS_PREFIX = "METRO_STATION_REDIS_PREFIX_";
	
	/**
	 * 房源详情redis前缀
	 */
	public static final String HOUSE_DETAILED_BASE_REDIS_PREFIX = "HOUSE_BASE_REDIS_PREFIX_";
	/**
	 * The house detail prefixes drop "DETAILED" from their values, so each detail section gets its
	 * own key family under "HOUSE_".
	 */
	public static final String HOUSE_DETAILED_SHOWED_REDIS_PREFIX = "HOUSE_SHOWED_REDIS_PREFIX_";
	public static final String HOUSE_DETAILED_AGENT_REDIS_PREFIX = "HOUSE_AGENT_REDIS_PREFIX_";
	public static final String HOUSE_DETAILED_FEEDBACK_REDIS_PREFIX = "HOUSE_FEEDBACK_REDIS_PREFIX_";
	public static final String HOUSE_DETAILED_SAME_REDIS_PREFIX = "HOUSE_SAME_REDIS_PREFIX_";
	
	/**
	 * 首页热门
	 */
	public static final String HOME_HOUSE_TOTAL_REDIS_PREFIX = "HOME_TOTAL_REDIS_PREFIX_";
	/**
	 * The homepage block prefixes each give one homepage section its own keys.
	 */
	public static final String HOME_NEWGOOD_REDIS_PREFIX = "HOME_NEWGOOD_REDIS_PREFIX_";
	public static final String HOME_SELLGOOD_REDIS_PREFIX = "HOME_SELLGOOD_REDIS_PREFIX_";
	public static final String HOME_RENTGOOD_REDIS_PREFIX = "HOME_RENTGOOD_REDIS_PREFIX_";
	public static final String HOME_ENCYCLOPEDIA_REDIS_PREFIX = "HOME_ENCYCLOPEDIA_REDIS_PREFIX_";
	public static final String HOME_PROTOCOL_REDIS_PREFIX = "HOME_PROTOCOL_REDIS_PREFIX_";
	
	/**
	 * 资讯相关
	 */
	public static final String ARTICLE_TYPE_REDIS_PREFIX = "ARTICLE_TYPE_REDIS_PREFIX_";	
	/**
	 * Unlike most prefixes above, the article prefixes keep the field name exactly as the stored
	 * value.
	 */
	public static final String ARTICLE_ZIXUN_HOT_REDIS_PREFIX = "ARTICLE_ZIXUN_HOT_REDIS_PREFIX_";	
	public static final String ARTICLE_ZIXUN_FLASH_REDIS_PREFIX = "ARTICLE_ZIXUN_FLASH_REDIS_PREFIX_";	
	public static final String ARTICLE_BAIKE_HOT_REDIS_PREFIX = "ARTICLE_BAIKE_HOT_REDIS_PREFIX_";	
	public static final String ARTICLE_BAIKE_FLASH_REDIS_PREFIX = "ARTICLE_BAIKE_FLASH_REDIS_PREFIX_";	
	public static final String ARTICLE_INFO_REDIS_PREFIX = "ARTICLE_INFO_REDIS_PREFIX_";	
	public static final String ARTICLE_RENTSKILL_REDIS_PREFIX = "ARTICLE_RENTSKILL_REDIS_PREFIX_";	


	/**
	 * 用户登录信息
	 */
	public static final String CUSTOMER_LOGIN_COOKIES_ID = "CUSTOMER_LOGIN_COOKIES_ID_";
	public static final String CUSTOMER_LOGIN_COOKIES_NAME = " CUSTOMER_LOGIN_COOKIES_NAME_";
	/**
	 * 词条/资讯类型
	 */
	public static final int PROPERTYENCYCLOPEDIA = 19;
	/**
	 * These are fixed ids, not a sequence: PROPERTYRENT (14) is smaller than the two declared
	 * before it.
	 */
	public static final int PROPERTYINFORMATION = 20;
	public static final int PROPERTYRENT = 14;
	
	/**
	 * 周边配套相关的redis
	 */
	public static final String WEBMAP_INFO_REDIS_PREFIX = "WEBMAP_INFO_REDIS_PREFIX_";

	/**
	 * 联系我们
	 */
	public static final String CONTACTUS = "CONTACTUS";
	/**************************************新房相关**************************************/
	
	/**
	 * 新房详情
	 */
	public static final String NEWHOUSE_ALLDETAILED_REDIS_PREFIX = "NEWHOUSE_ALLDETAILED_REDIS_PREFIX_";
	/**
	 * The two house-type prefixes differ only by "TITLE", so their keys never collide.
	 */
	public static final String NEWHOUSETYPETITLE_REDIS_PREFIX = "NEWHOUSETYPETITLE_REDIS_PREFIX_";
	public static final String NEWHOUSETYPE_REDIS_PREFIX = "NEWHOUSETYPE_REDIS_PREFIX_";

	/**
	 * Keeps the full "NEWHOUSE_DETAILED_SAME" text, so these keys stay apart from the resale
	 * HOUSE_SAME_REDIS_PREFIX_ keys.
	 */
	public static final String NEWHOUSE_DETAILED_SAME_REDIS_PREFIX = "NEWHOUSE_DETAILED_SAME_REDIS_PREFIX_";
	public static final String COMIMG_REDIS_PREFIX = "COMIMG_REDIS_PREFIX_";


}
