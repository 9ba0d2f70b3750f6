/*
 * Serves second-hand sale and rental listing data to the web layer, reading house, article, agent
 * and feedback data through MyBatis mappers and putting a cache in front of most queries. Most
 * methods follow one cache-aside path. They build a key from their arguments, often MD5-hashed
 * when it holds serialized parameters or paging, and read the cache. On a miss they run the mapper
 * query, store the result for LIST_EXPTIME or OTHER_EXPTIME and return it; on a hit they parse the
 * stored JSON with fastjson or WebPageUtils. Paged queries call PageHelper.startPage right before
 * the mapper call and wrap the returned Page in a WebPage. The two detail methods update view
 * counters on every call, then build the detail from several mapper calls keyed by ids taken from
 * the base record.
 */
package com.pelbezo.www.service.house.impl;

import com.alibaba.fastjson.JSON;
import com.pelbezo.enums.DividiintoDealTypeEnum;
import com.pelbezo.enums.HouseTransactionEnum;
import com.pelbezo.enums.HouseUsesEnum;
import com.pelbezo.webservice.mapper.ArticleMapper;
import com.pelbezo.webservice.mapper.CommMapper;
import com.pelbezo.webservice.mapper.HouseMapper;
import com.pelbezo.wutils.exception.BusinessException;
import com.pelbezo.wutils.exception.ErrorCodeEnum;
import com.pelbezo.wutils.log.ExecutionResult;
import com.pelbezo.wutils.log.SystemServiceLog;
import com.pelbezo.wutils.redis.ICacheService;
import com.pelbezo.wutils.util.Md5EncryptUtils;
import com.pelbezo.www.global.WebGlobal;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.input.house.HouseMapListParam;
import com.pelbezo.www.pojo.service.input.house.HouseMapParam;
import com.pelbezo.www.pojo.service.input.house.HouseSameParam;
import com.pelbezo.www.pojo.service.input.house.SellHouseParam;
import com.pelbezo.www.pojo.service.out.article.RentSkillLinkResult;
import com.pelbezo.www.pojo.service.out.comm.HouseTotalResult;
import com.pelbezo.www.pojo.service.out.house.AgentResult;
import com.pelbezo.www.pojo.service.out.house.CommunityResult;
import com.pelbezo.www.pojo.service.out.house.GoodHouseListResult;
import com.pelbezo.www.pojo.service.out.house.HouseCompareResult;
import com.pelbezo.www.pojo.service.out.house.HouseDescriptionResult;
import com.pelbezo.www.pojo.service.out.house.HouseFeedbackResult;
import com.pelbezo.www.pojo.service.out.house.HouseImageResult;
import com.pelbezo.www.pojo.service.out.house.HouseInfoResult;
import com.pelbezo.www.pojo.service.out.house.HouseListResult;
import com.pelbezo.www.pojo.service.out.house.HouseMapListResult;
import com.pelbezo.www.pojo.service.out.house.HouseMapPointResult;
import com.pelbezo.www.pojo.service.out.house.HouseSameLinkResult;
import com.pelbezo.www.pojo.service.out.house.RentHouseInfoResult;
import com.pelbezo.www.pojo.service.out.house.ShowedRecordResult;
import com.pelbezo.www.service.comm.WebPageUtils;
import com.pelbezo.www.service.house.IHouseService;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Every public method here implements IHouseService. The class-level sourceType and the per-method
 * operationType values label each call for SystemServiceLog.
 */
@SystemServiceLog(sourceType = "二手房源查询服务")
@Service
public class HouseServiceImpl implements IHouseService {

    /**
     * Source of all house, agent, feedback and map queries, and of the view-count and
     * feedback-count updates.
     */
    @Autowired
    HouseMapper houseMapper;

    /**
     * Used only by queryRentSkills.
     */
    @Autowired
    ArticleMapper articleMapper;

    /**
     * Shared by every cached method. Values are saved as objects and read back as JSON strings,
     * and an empty read is treated as a miss.
     */
    @Autowired
    ICacheService cacheService;

    @Autowired
    CommMapper commMapper;

    final static ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Returns the full sale-listing detail for a house id, cached under
     * HOUSE_DETAILED_BASE_REDIS_PREFIX plus the id for LIST_EXPTIME. An unknown id throws
     * BusinessException with UNKNOWN_ERROR instead of returning null.
     */
    @SystemServiceLog(operationType = "查看房源详细")
    @Override
    public HouseInfoResult selectSellHouseInfo(long id) {
        // Each timing printed below is the time elapsed since this point, not per step. Figures of
        // 4 then 11 mean the step between them took about 7 ms.
        long custime=System.currentTimeMillis();
        /*修改浏览次数*/
        houseMapper.updateHouseBrowsingCount(id);
        // Both counters are updated before the cache is read, so every view is counted even when
        // the detail is served from cache. The cached detail itself is not touched by these
        // updates.
        houseMapper.updateSellHouseBrowsingCount(id);
        System.out.println("修改点击次数耗时："+(System.currentTimeMillis()-custime));
        ExecutionResult.descFormat(id+"","查看房源详细");
        String key = WebGlobal.HOUSE_DETAILED_BASE_REDIS_PREFIX+id;
        /*读取redis*/
        String json=cacheService.getCache(key);
        System.out.println("读取redis耗时："+(System.currentTimeMillis()-custime));
        // An empty or absent entry rebuilds the whole detail from the database.
        if (StringUtils.isEmpty(json)) {
            /*1.查询二手房信息*/
            HouseInfoResult result =houseMapper.queryHouseInfo(id);
            System.out.println("查询房源基础信息耗时："+(System.currentTimeMillis()-custime));
            // The base record has to be loaded first, because the agent and community lookups
            // below use its agentId and communityId.
            if(result!=null) {
                /*2.查询维护经纪人信息*/
               AgentResult agent = houseMapper.queryAgentById(result.getAgentId());
                System.out.println("查询房源维护经纪人耗时："+(System.currentTimeMillis()-custime));
                result.setAgent(agent);
                /*3.查询房源描述信息*/
                List<HouseDescriptionResult> desList = houseMapper.queryHouseDescriptionList(id);
                System.out.println("查询房源描述耗时："+(System.currentTimeMillis()-custime));
                result.setHouseDescriptions(desList);

                /*4.查询房源图片*/
                List<HouseImageResult> imageList = houseMapper.queryHouseImages(id);
                result.setHouseImages(imageList);

                /*5. 住宅类型 0=>not住宅  1=>是住宅*/
                String houseUses=result.getHouseUsesId();
                String houseUsesCode=getHouseUses(houseUses);
                // isHouse is 1 only when the listing's use maps to the residence deal type; every
                // other use, including codes that match no enum value, gives 0.
                if(DividiintoDealTypeEnum.DEAL_RESIDENCE.getCode().equals(houseUsesCode)) {
                    result.setIsHouse(1);
                }else {
                    result.setIsHouse(0);
                }

                /*6.查询所在小区信息*/
                CommunityResult community =houseMapper.queryCommunityInfo(result.getCommunityId());
                System.out.println("查询房源小区耗时："+(System.currentTimeMillis()-custime));
                result.setCommunityInfo(community);

                /*7.查询点链接*/
                List<HouseSameLinkResult> links = houseMapper.queryHouseSameLinks(id);
                result.setLinks(links);
                /*存入redis*/
                cacheService.saveCache(key,result,WebGlobal.LIST_EXPTIME);
                System.out.println("存入redis耗时："+(System.currentTimeMillis()-custime));
               return result;
            }else {
                // Nothing is cached for an unknown id, so each later request for it queries the
                // database and throws again.
                throw new BusinessException(ErrorCodeEnum.UNKNOWN_ERROR);
            }
        }
        // Cache hit: the stored JSON is turned back into HouseInfoResult. The view counts were
        // already updated above.
        HouseInfoResult result = JSON.parseObject(json,HouseInfoResult.class);
        System.out.println("方法总耗时："+(System.currentTimeMillis()-custime));
        return result;
    }

    /**
     * 将房源用途转换为对应的成交类型
     *
     * @param houseUses 房源用途
     * @return  dividiintoDealTypeEnum编码
     *
     */
    private String getHouseUses(String houseUses){
        // houseUses must not be null, because equals is called on it. HOUSE and VILLA codes map to
        // the residence deal type; any other string, including one that differs only in case or
        // spacing, falls through to the business type.
        if( houseUses.equals(HouseUsesEnum.HOUSE.getCode()) || houseUses.equals(HouseUsesEnum.VILLA.getCode())
                || houseUses.equals(HouseUsesEnum.VILLA.getCode())){
            return DividiintoDealTypeEnum.DEAL_RESIDENCE.getCode();
        }
        return  DividiintoDealTypeEnum.DEAL_BUSINESS.getCode();
    }



    /**
     * Returns rent-tip article links for a city, at most limit as passed to the query, cached for
     * OTHER_EXPTIME.
     */
    @SystemServiceLog(operationType = "查询租房技巧列表")
    @Override
    public List<RentSkillLinkResult> queryRentSkills(String cityCode, int limit) {
        ExecutionResult.descFormat(cityCode,"查询租房技巧列表");
        // cityCode and limit are joined by "_". For example, city "0101" with limit 5 gives the
        // key suffix "0101_5".
        String key = WebGlobal.ARTICLE_RENTSKILL_REDIS_PREFIX+cityCode+"_"+limit;
        // An empty string from the cache counts as a miss, the same as an absent key.
        String json=cacheService.getCache(key);
        if (StringUtils.isEmpty(json)) {
            // The rent-skill article type is a fixed argument to the article query.
            List<RentSkillLinkResult> results = articleMapper.queryRentSkills(cityCode, WebGlobal.RENT_SKILL_ID, limit);
            // A null mapper result is returned as null and is not cached, so the next call queries
            // again. A non-null list, even an empty one, is passed to saveCache.
            if (results!=null){
                cacheService.saveCache(key,results,WebGlobal.OTHER_EXPTIME);
                return results;
            } else {
                return null;
            }
        } else {
            List<RentSkillLinkResult> results = JSON.parseArray(json, RentSkillLinkResult.class);
            return results;
        }
    }

    /**
     * Returns the agents who showed a house, cached per house id for LIST_EXPTIME.
     */
    @SystemServiceLog(operationType = "查看房源详细带看经纪人")
    @Override
    public List<AgentResult> queryShowedAgents(long houseId) {
        ExecutionResult.descFormat(houseId+"","查看房源详细带看经纪人");
        String key = WebGlobal.HOUSE_DETAILED_AGENT_REDIS_PREFIX+houseId;
        String json = cacheService.getCache(key);
        if(StringUtils.isEmpty(json)) {
           List<AgentResult> result = houseMapper.queryAgentsByHouseId(houseId);
            // A null mapper result becomes a fresh empty list and is not cached. A non-null list,
            // even an empty one, is stored.
            if(result!=null) {
                cacheService.saveCache(key, result, WebGlobal.LIST_EXPTIME);
            } else {
                return new ArrayList<>();
            }
           return result;
        } else {
            List<AgentResult> result = JSON.parseArray(json,AgentResult.class);
            return result;
        }
    }

    /**
     * Paged viewing records for a house, cached for OTHER_EXPTIME per house, page and limit.
     */
    @SystemServiceLog(operationType = "查看房源详细带看记录")
    @Override
    public WebPage<ShowedRecordResult> queryShowedRecordByHouseId(long houseId, int page, int limit) {
        ExecutionResult.descFormat(houseId+"","查看房源详细带看记录");
        // House 88, page 2 and limit 10 give queryShowedRecordByHouseId88_2_10, which is then
        // MD5-hashed to form the stored key.
        String key = "queryShowedRecordByHouseId"+houseId+"_"+page+"_"+limit;
        key = Md5EncryptUtils.md5Encrypt(key);
        String json = cacheService.getCache(key);
        if(StringUtils.isEmpty(json)) {
            // startPage has to be the last call before the mapper query, because PageHelper
            // applies it to the next query run on this thread. The mapper then returns a Page
            // holding that slice plus the total.
            PageHelper.startPage(page, limit);
            Page<ShowedRecordResult> result = houseMapper.queryShowedRecords(houseId);
            System.out.println("------"+result.getResult());
            if (result!=null) {
                // WebPage wraps the Page so it can be cached and later rebuilt by
                // WebPageUtils.parseWebPage.
                WebPage<ShowedRecordResult> value = new WebPage<>(result);
                cacheService.saveCache(key,value,WebGlobal.OTHER_EXPTIME);
                return value;
            } else {
                return null;
            }
        } else {
            WebPage<ShowedRecordResult> result = WebPageUtils.parseWebPage(json,ShowedRecordResult.class);
            return result;
        }
    }

    /**
     * 根据小区、居室、售价查询相似房源
     */
    @SystemServiceLog(operationType = "查看房源详细出售相似房源")
    @Override
    public List<GoodHouseListResult> querySellSameHouseList(HouseSameParam param) {
        // Only community, room and price go into the key, so other fields of param do not change
        // which cache entry is read.
        String key = WebGlobal.HOUSE_DETAILED_SAME_REDIS_PREFIX;
        long communityId = param.getCommunityId();
        int room = param.getRoom();
        int price = param.getPrice();
        // The three values are joined by "_". For example, community 12, room 3 and price 400
        // give HOUSE_SAME_REDIS_PREFIX_12_3_400.
        key = key+communityId+"_"+room+"_"+price;
        String houseStr = this.cacheService.getCache(key);
        List<GoodHouseListResult> houseList = new ArrayList<>();
        // Any non-empty cached string is parsed as the list; otherwise the mapper runs.
        if(StringUtils.isNoneEmpty(houseStr)) {
            houseList = JSON.parseArray(houseStr, GoodHouseListResult.class);
        } else {
            houseList = this.houseMapper.querySellSameHouseList(param);
            // The mapper result is passed to saveCache whatever its size.
            this.cacheService.saveCache(key,houseList,WebGlobal.OTHER_EXPTIME);
        }
        return houseList;
    }

    /**
     * 根据小区、售价查询相似房源
     */
    @SystemServiceLog(operationType = "查看房源详细出租相似房源")
    @Override
    public List<GoodHouseListResult> queryRentSameHouseList(HouseSameParam param) {
        // Same scheme as querySellSameHouseList but with its own literal prefix, so rent and sale
        // results for the same community, room and price never share an entry.
        String key = "HOUSE_RENT_SAME_REDIS_PREFIX_";
        long communityId = param.getCommunityId();
        int room = param.getRoom();
        int price = param.getPrice();
        key = key+communityId+"_"+room+"_"+price;
        String houseStr = this.cacheService.getCache(key);
        List<GoodHouseListResult> houseList = new ArrayList<>();
        if(StringUtils.isNoneEmpty(houseStr)) {
            houseList = JSON.parseArray(houseStr, GoodHouseListResult.class);
        } else {
            houseList = this.houseMapper.queryRentSameHouseList(param);
            this.cacheService.saveCache(key,houseList,WebGlobal.OTHER_EXPTIME);
        }
        return houseList;
    }

    /**
     * 根据二手房IDList查询二手房比较信息
     * @param ids 二手房ids
     */
    @SystemServiceLog(operationType = "查看房源比较信息")
    @Override
    public List<HouseCompareResult> queryHouseCompareList(List<Long> ids) {
        // Null or empty ids return null, not an empty list. The comparison is never cached, so it
        // always reflects the database.
        if(ids!=null && ids.size()>0) {
            List<HouseCompareResult> results = this.houseMapper.queryHouseCompareList(ids);
            return results;
        }
        return null;
    }

    /**
     * 根据小区模糊查询房源
     * @param cityCode 城市CODE
     * @param communityName 小区名称
     * @param page 页码
     * @param limit 分页大小
     */
    @SystemServiceLog(operationType = "根据小区模糊查询房源")
    @Override
    public WebPage<HouseListResult> querySellHouseByCoummunity(String cityCode, String communityName, int page, int limit) {
        // Both the city code and the community name must be non-empty; otherwise a WebPage over a
        // new empty Page is returned. This search is never cached.
        if(!StringUtils.isEmpty(cityCode) && !StringUtils.isEmpty(communityName)) {
            // Nothing sits between startPage and the mapper call, so the paging applies to this
            // query.
            PageHelper.startPage(page,limit);
            Page<HouseListResult> houseList = this.houseMapper.querySellHouseByCoummunity(cityCode,communityName);
            WebPage<HouseListResult> result = new WebPage<>(houseList);
            return result;
        }
        return new WebPage<>(new Page());
    }

    /**
     * 首页查询二手房，出租房总数量
     * @param cityCode 城市CODE
     */
    @Override
    public HouseTotalResult queryHouseTotalByCityCode(String cityCode) {
        // Cached per city code for OTHER_EXPTIME.
        String key = "HOME_HOUSETOTAL_REDIS_PREFIX_"+cityCode;
        String totalStr = this.cacheService.getCache(key);
        HouseTotalResult total = new HouseTotalResult();
        if(StringUtils.isEmpty(totalStr)) {
            List<Map<String, Object>> erHouse = this.houseMapper.queryErHouseTotalByCityCode(cityCode);
            int sellCount=0,rentCount=0,rent_sellCount=0;
            // Each row must carry a non-null transactionTypeId and houseCount, since both are read
            // through toString. Rows with other type codes are ignored. If a type appears twice,
            // the later row's count replaces the earlier one rather than adding to it.
            for(Map<String , Object> m :erHouse) {
                if(HouseTransactionEnum.LEASE.getCode().equals(m.get("transactionTypeId").toString())) {
                    rentCount=Integer.parseInt(m.get("houseCount").toString());
                } else if(HouseTransactionEnum.SELL.getCode().equals(m.get("transactionTypeId").toString())) {
                    sellCount=Integer.parseInt(m.get("houseCount").toString());
                } else if(HouseTransactionEnum.LEASE_SELL.getCode().equals(m.get("transactionTypeId").toString())) {
                    rent_sellCount=Integer.parseInt(m.get("houseCount").toString());
                }
            }
            // Houses offered for both lease and sale count in both totals. For example, rows LEASE
            // 10, SELL 20 and LEASE_SELL 5 give a rent total of 15 and a sale total of 25.
            total.setRentHouseTotal(rentCount+rent_sellCount);
            total.setSellHouseTotal(sellCount+rent_sellCount);
            // Only a freshly computed total is saved. A cache hit is returned as parsed, without
            // recounting.
            this.cacheService.saveCache(key,total,WebGlobal.OTHER_EXPTIME);
        } else {
            total = JSON.parseObject(totalStr,HouseTotalResult.class);
        }
        return total;
    }

    /**
     * 首页查询二手好房推荐
     * @param cityCode 城市CODE
     */
    @Override
    public List<GoodHouseListResult> querySellGoodHouse(String cityCode) {
        // Home-page sale recommendations, keyed only by city code. They do not share entries with
        // the paged querySellGoodHouse(cityCode, page, limit).
        String key = WebGlobal.HOME_SELLGOOD_REDIS_PREFIX+cityCode;
        List<GoodHouseListResult> goodList = null;
        String goodStr = this.cacheService.getCache(key);
        if(StringUtils.isEmpty(goodStr)) {
            // The home-page recommendations are cached for OTHER_EXPTIME per city code.
            goodList = houseMapper.querySellGoodHouse(cityCode);
            this.cacheService.saveCache(key,goodList,WebGlobal.OTHER_EXPTIME);
        } else {
            goodList = JSON.parseArray(goodStr,GoodHouseListResult.class);
        }
        return goodList;
    }

    /**
     * 首页查询出租好房推荐
     * @param cityCode 城市CODE
     */
    @Override
    public List<GoodHouseListResult> queryRentGoodHouse(String cityCode) {
        // Rental counterpart of the home-page sale recommendations, with its own prefix and mapper
        // query, cached per city code for OTHER_EXPTIME.
        String key = WebGlobal.HOME_RENTGOOD_REDIS_PREFIX+cityCode;
        List<GoodHouseListResult> goodList = null;
        String goodStr = this.cacheService.getCache(key);
        if(StringUtils.isEmpty(goodStr)) {
            goodList = houseMapper.queryRentGoodHouse(cityCode);
            this.cacheService.saveCache(key,goodList,WebGlobal.OTHER_EXPTIME);
        } else {
            goodList = JSON.parseArray(goodStr,GoodHouseListResult.class);
        }
        return goodList;
    }


    /**
     * 新增反馈点赞
     */
    @SystemServiceLog(operationType = "新增反馈点赞")
    @Override
    public boolean addFeedbackUseCount(int custId, int agentEvaluateHouseId) {
        /*1.查询改会员是否已点赞*/
        int n = houseMapper.queryCustEvaluate(custId,agentEvaluateHouseId);
        // A customer can like a given feedback entry only once. The check, the insert of the like
        // record and the count increment run as three separate mapper calls. false means a like
        // already existed and nothing was written.
        if(n<1) { /*未点赞*/
            houseMapper.saveFeedbackUse(custId,agentEvaluateHouseId);
            houseMapper.updateFeedbackUseCount(agentEvaluateHouseId);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Paged viewing feedback for a house in the given sort order. Because sort is in the key, each
     * ordering is cached separately for OTHER_EXPTIME.
     */
    @SystemServiceLog(operationType = "查询房源带看反馈")
    @Override
    public WebPage<HouseFeedbackResult> queryFeedback(long houseId, int sort, int page, int limit) {
        // House 7, sort 1, page 1 and limit 5 give queryFeedback7_1_1_5 before hashing.
        String key = "queryFeedback"+houseId+"_"+sort+"_"+page+"_"+limit;
        key = Md5EncryptUtils.md5Encrypt(key);
        String feedbackStr = this.cacheService.getCache(key);
        WebPage<HouseFeedbackResult> feedbackList =null;
        if(StringUtils.isEmpty(feedbackStr)) {
            // startPage is called immediately before the mapper query so that PageHelper pages
            // this query.
            PageHelper.startPage(page,limit);
            Page<HouseFeedbackResult> pageInfo = this.houseMapper.queryFeedback(houseId, sort);
            feedbackList = new WebPage<>(pageInfo);
            this.cacheService.saveCache(key,feedbackList,WebGlobal.OTHER_EXPTIME);
        } else {
            feedbackList = WebPageUtils.parseWebPage(feedbackStr,HouseFeedbackResult.class);
        }

        return feedbackList;
    }

    /**
     * 按区域查询二手房源列表
     */
    @SystemServiceLog(operationType = "按区域查询二手房源列表")
    @Override
    public WebPage<HouseListResult> querySellHouseListByArea(SellHouseParam param, int page, int limit) {
        // A null param fails fast with NULL_OBJ, before any key is built from it.
        if(param==null) {
            throw new BusinessException(ErrorCodeEnum.NULL_OBJ);
        }
        // The whole param, serialized as JSON, is part of the key, so every filter combination
        // with every page and limit gets its own entry. The entry is kept for LIST_EXPTIME.
        String key = "querySellHouseListByArea"+JSON.toJSONString(param)+"_"+page+"_"+limit;
        key = Md5EncryptUtils.md5Encrypt(key);
        String json = cacheService.getCache(key);
        if(StringUtils.isEmpty(json)) {
            // Paging starts only on a cache miss, right before the area query it applies to.
            PageHelper.startPage(page,limit);
            Page<HouseListResult> pageInfo = houseMapper.querySellHouseByArea(param);
            WebPage<HouseListResult> result = new WebPage<>(pageInfo);
            this.cacheService.saveCache(key,result,WebGlobal.LIST_EXPTIME);
            return result;
        } else {
            WebPage<HouseListResult> result = WebPageUtils.parseWebPage(json,HouseListResult.class);
            return result;
        }
    }

    /**
     * 按地铁查询二手房源列表
     */
    @SystemServiceLog(operationType = "按地铁查询二手房源列表")
    @Override
    public WebPage<HouseListResult> querySellHouseListByMetro(SellHouseParam param, int page, int limit) {
        // Same flow as querySellHouseListByArea, but with its own key prefix and the metro query.
        // Because the whole param is serialized into the key, any filter change gives a new entry.
        if(param==null) {
            throw new BusinessException(ErrorCodeEnum.NULL_OBJ);
        }
        String key = "querySellHouseListByMetro"+JSON.toJSONString(param)+"_"+page+"_"+limit;
        key = Md5EncryptUtils.md5Encrypt(key);
        String json = cacheService.getCache(key);
        if(StringUtils.isEmpty(json)) {
            PageHelper.startPage(page,limit);
            Page<HouseListResult> pageInfo = houseMapper.querySellHouseByMetro(param);
            WebPage<HouseListResult> result = new WebPage<>(pageInfo);
            this.cacheService.saveCache(key,result,WebGlobal.LIST_EXPTIME);
            return result;
        } else {
            WebPage<HouseListResult> result = WebPageUtils.parseWebPage(json,HouseListResult.class);
            return result;
        }
    }

    /**
     * Builds the rental detail the same way as selectSellHouseInfo. It has no residence flag but
     * adds similar-priced houses, uses the rent view counter, and caches under its own literal
     * prefix for LIST_EXPTIME.
     */
    @SystemServiceLog(operationType = "查询租房详细")
    @Override
    public RentHouseInfoResult selectRentHouseInfo(long id) {
        long custime=System.currentTimeMillis();
        /*修改浏览次数*/
        houseMapper.updateHouseBrowsingCount(id);
        houseMapper.updateRentHouseBrowsingCount(id);
        System.out.println("修改点击次数耗时："+(System.currentTimeMillis()-custime));
        ExecutionResult.descFormat(id+"","查看房源详细");
        // Views are counted before the cache is read; rent detail has its own key prefix.
        String key = "HOUSE_RENT_BASE_REDIS_PREFIX_"+id;
        /*读取redis*/
        String json=cacheService.getCache(key);
        System.out.println("读取redis耗时："+(System.currentTimeMillis()-custime));
        // On a miss the base rental record is loaded first, because its agentId, communityId and
        // price drive every later lookup.
        if (StringUtils.isEmpty(json)) {
            /*1.查询出租房信息*/
            RentHouseInfoResult result =houseMapper.queryRentHouseInfo(id);
            System.out.println("查询房源基础信息耗时："+(System.currentTimeMillis()-custime));
            if(result!=null) {
                /*2.查询维护经纪人信息*/
                AgentResult agent = houseMapper.queryAgentById(result.getAgentId());
                System.out.println("查询房源维护经纪人耗时："+(System.currentTimeMillis()-custime));
                result.setAgent(agent);
                /*3.查询房源描述信息*/
                List<HouseDescriptionResult> desList = houseMapper.queryHouseDescriptionList(id);
                System.out.println("查询房源描述耗时："+(System.currentTimeMillis()-custime));
                result.setHouseDescriptions(desList);

                /*4.查询房源图片*/
                List<HouseImageResult> imageList = houseMapper.queryHouseImages(id);
                result.setHouseImages(imageList);

                /*5.查询所在小区信息*/
                CommunityResult community =houseMapper.queryCommunityInfo(result.getCommunityId());
                System.out.println("查询房源小区耗时："+(System.currentTimeMillis()-custime));
                result.setCommunityInfo(community);

                /*6.查询点链接*/
                List<HouseSameLinkResult> links = houseMapper.queryHouseSameLinks(id);
                result.setLinks(links);

                /*7.同小区同价位房源 2套*/
                List<GoodHouseListResult> goodHouses =houseMapper.querySamePriceHouse(result.getCommunityId(),result.getPrice(),2);
                // The same-price lookup passes this listing's community and price and asks for 2
                // houses.
                result.setSamePriceHouses(goodHouses);
                /*存入redis*/
                cacheService.saveCache(key,result,WebGlobal.LIST_EXPTIME);
                System.out.println("存入redis耗时："+(System.currentTimeMillis()-custime));
                return result;
            }else {
                // An unknown id throws and leaves nothing in the cache.
                throw new BusinessException(ErrorCodeEnum.UNKNOWN_ERROR);
            }
        }
        // Cache hit: the stored JSON is parsed back into RentHouseInfoResult. The counters were
        // already updated above.
        RentHouseInfoResult result = JSON.parseObject(json,RentHouseInfoResult.class);
        System.out.println("方法总耗时："+(System.currentTimeMillis()-custime));
        return result;
    }

    @SystemServiceLog(operationType = "地图找房按城市查询区域房源数量")
    @Override
    public List<HouseMapPointResult> querySellMapHouseArea(HouseMapParam param) {
        // Without a param or a city code, the map query returns null and nothing is cached.
        if(param==null || StringUtils.isEmpty(param.getCityCode())) {
            return null;
        }
        // The key is built before the community name gets its wildcards, so entries are keyed by
        // the name exactly as the caller sent it.
        String key = "querySellMapHouseArea"+JSON.toJSONString(param);
        key = Md5EncryptUtils.md5Encrypt(key);
        String json = cacheService.getCache(key);
        if(StringUtils.isEmpty(json)) {
            // Wrapping the name in % turns it into a pattern that can match anywhere in the name.
            // This rewrites the caller's param object, and only on a cache miss.
            if(StringUtils.isNotEmpty(param.getCommunityName())) {
                param.setCommunityName("%"+param.getCommunityName()+"%");
            }
            List<HouseMapPointResult> results =houseMapper.querySellMapHouseArea(param);
            cacheService.saveCache(key,results,WebGlobal.LIST_EXPTIME);
            return results;
        } else {
            List<HouseMapPointResult>  result = JSON.parseArray(json,HouseMapPointResult.class);
            return result;
        }
    }

    /**
     * Same flow as querySellMapHouseArea, run against the region-level count query.
     */
    @SystemServiceLog(operationType = "地图找房按区域查询片区房源数量")
    @Override
    public List<HouseMapPointResult> querySellMapHouseRegion(HouseMapParam param) {
        if(param==null || StringUtils.isEmpty(param.getCityCode())) {
            return null;
        }
        String key = "querySellMapHouseRegion"+JSON.toJSONString(param);
        key = Md5EncryptUtils.md5Encrypt(key);
        String json = cacheService.getCache(key);
        if(StringUtils.isEmpty(json)) {
            if(StringUtils.isNotEmpty(param.getCommunityName())) {
                param.setCommunityName("%"+param.getCommunityName()+"%");
            }
            List<HouseMapPointResult> results =houseMapper.querySellMapHouseRegion(param);
            cacheService.saveCache(key,results,WebGlobal.LIST_EXPTIME);
            return results;
        } else {
            List<HouseMapPointResult>  result = JSON.parseArray(json,HouseMapPointResult.class);
            return result;
        }
    }

    /**
     * Same flow as querySellMapHouseArea, run against the community-level count query.
     */
    @SystemServiceLog(operationType = "地图找房按片区查询小区房源数量")
    @Override
    public List<HouseMapPointResult> querySellMapHouseCommunity(HouseMapParam param) {
        if(param==null || StringUtils.isEmpty(param.getCityCode())) {
            return null;
        }
        String key = "querySellMapHouseCommunity"+JSON.toJSONString(param);
        key = Md5EncryptUtils.md5Encrypt(key);
        String json = cacheService.getCache(key);
        if(StringUtils.isEmpty(json)) {
            if(StringUtils.isNotEmpty(param.getCommunityName())) {
                param.setCommunityName("%"+param.getCommunityName()+"%");
            }
            List<HouseMapPointResult> results =houseMapper.querySellMapHouseCommunity(param);
            cacheService.saveCache(key,results,WebGlobal.LIST_EXPTIME);
            return results;
        } else {
            List<HouseMapPointResult>  result = JSON.parseArray(json,HouseMapPointResult.class);
            return result;
        }
    }

    @SystemServiceLog(operationType = "二手房地图找房列表查询")
    @Override
    public WebPage<HouseMapListResult> querySellHouseMapList(HouseMapListParam param, int page, int limit) {
        // Paged map list. The wildcard is added after the key is fixed, and startPage comes right
        // before the mapper query.
        if(param==null || StringUtils.isEmpty(param.getCityCode())) {
           return null;
        }
        // Paging values are appended to the serialized param, so each page of each filter set gets
        // its own LIST_EXPTIME entry.
        String key = "querySellHouseMapList"+JSON.toJSONString(param)+"_"+page+"_"+limit;
        key = Md5EncryptUtils.md5Encrypt(key);
        String json = cacheService.getCache(key);
        if(StringUtils.isEmpty(json)) {
            if(StringUtils.isNotEmpty(param.getCommunityName())) {
                param.setCommunityName("%"+param.getCommunityName()+"%");
            }
            PageHelper.startPage(page,limit);
            Page<HouseMapListResult> pageInfo =houseMapper.querySellHouseMapList(param);
            WebPage<HouseMapListResult> result = new WebPage<>(pageInfo);
            cacheService.saveCache(key,result,WebGlobal.LIST_EXPTIME);
            return result;
        } else {
            WebPage<HouseMapListResult> result = WebPageUtils.parseWebPage(json,HouseMapListResult.class);
            return result;
        }
    }

    @SystemServiceLog(operationType = "地图找房二手房地铁线路房源统计")
    @Override
    public List<HouseMapPointResult> querySellMapHouseMetro(HouseMapParam param) {
        // Metro counts also need a metroId. No name is wrapped with wildcards here, so the
        // serialized param goes to the query unchanged.
        if(param==null || StringUtils.isEmpty(param.getCityCode())||param.getMetroId()==null) {
            return null;
        }
        String key = "querySellMapHouseMetro"+JSON.toJSONString(param);
        key = Md5EncryptUtils.md5Encrypt(key);
        String json = cacheService.getCache(key);
        if(StringUtils.isEmpty(json)) {
            List<HouseMapPointResult> results =houseMapper.querySellMapHouseMetro(param);
            cacheService.saveCache(key,results,WebGlobal.LIST_EXPTIME);
            return results;
        } else {
            List<HouseMapPointResult>  result = JSON.parseArray(json,HouseMapPointResult.class);
            return result;
        }
    }

    @SystemServiceLog(operationType = "地图找房二手房地铁线路小区房源统计")
    @Override
    public List<HouseMapPointResult> querySellMapHouseCommunityMetro(HouseMapParam param) {
        if(param==null || StringUtils.isEmpty(param.getCityCode())||param.getMetroId()==null) {
            return null;
        }
        String key = "querySellMapHouseCommunityMetro"+JSON.toJSONString(param);
        key = Md5EncryptUtils.md5Encrypt(key);
        String json = cacheService.getCache(key);
        if(StringUtils.isEmpty(json)) {
            // In the metro queries only stationName gets % wrapping, again after the key is fixed
            // and only on a miss.
            if(StringUtils.isNotEmpty(param.getStationName())) {
                param.setStationName("%"+param.getStationName()+"%");
            }
            List<HouseMapPointResult> results =houseMapper.querySellMapHouseCommunityMetro(param);
            cacheService.saveCache(key,results,WebGlobal.LIST_EXPTIME);
            return results;
        } else {
            List<HouseMapPointResult>  result = JSON.parseArray(json,HouseMapPointResult.class);
            return result;
        }
    }

    @SystemServiceLog(operationType = "地图找房二手房地铁线路房源列表查询")
    @Override
    public WebPage<HouseMapListResult> querySellHouseMapMetroList(HouseMapListParam param, int page, int limit) {
        // Requires the city code and metroId like the other metro queries. The page and limit are
        // part of the key, so each page is cached for LIST_EXPTIME.
        if(param==null || StringUtils.isEmpty(param.getCityCode())||param.getMetroId()==null) {
            return null;
        }
        String key = "querySellHouseMapMetroList"+JSON.toJSONString(param)+"_"+page+"_"+limit;
        key = Md5EncryptUtils.md5Encrypt(key);
        String json = cacheService.getCache(key);
        if(StringUtils.isEmpty(json)) {
            if(StringUtils.isNotEmpty(param.getStationName())) {
                param.setStationName("%"+param.getStationName()+"%");
            }
            // startPage is placed after the stationName rewrite, so no other call comes between it
            // and the paged metro query.
            PageHelper.startPage(page,limit);
            Page<HouseMapListResult> pageInfo =houseMapper.querySellHouseMapMetroList(param);
            WebPage<HouseMapListResult> result = new WebPage<>(pageInfo);
            cacheService.saveCache(key,result,WebGlobal.LIST_EXPTIME);
            return result;
        } else {
            WebPage<HouseMapListResult> result = WebPageUtils.parseWebPage(json,HouseMapListResult.class);
            return result;
        }
    }

    @SystemServiceLog(operationType = "二手房列表好房推荐查询")
    @Override
    public WebPage<GoodHouseListResult> querySellGoodHouse(String cityCode, int page, int limit) {
        // An empty city code returns null. Otherwise each city, page and limit gets its own entry
        // for LIST_EXPTIME.
        if(StringUtils.isEmpty(cityCode)) {
            return null;
        }
        // City 0101, page 1 and limit 8 give querySellGoodHouse0101_1_8 before hashing.
        String key = "querySellGoodHouse"+cityCode+"_"+page+"_"+limit;
        key = Md5EncryptUtils.md5Encrypt(key);
        String json = cacheService.getCache(key);
        if(StringUtils.isEmpty(json)) {
            // Paging is applied to querySellGoodHouses, a different mapper query from the one
            // behind the home-page recommendations.
            PageHelper.startPage(page,limit);
            Page<GoodHouseListResult> pageInfo =houseMapper.querySellGoodHouses(cityCode);
            WebPage<GoodHouseListResult> result = new WebPage<>(pageInfo);
            cacheService.saveCache(key,result,WebGlobal.LIST_EXPTIME);
            return result;
        } else {
            WebPage<GoodHouseListResult> result = WebPageUtils.parseWebPage(json,GoodHouseListResult.class);
            return result;
        }
    }

}
