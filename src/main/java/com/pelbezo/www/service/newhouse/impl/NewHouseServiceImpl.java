/*
 * Serves new-house project data by reading NewHouseMapper and keeping most results in a string
 * cache. Each cached method builds a key and reads the cache. On an empty value it queries the
 * mapper and saves the result with a lifetime from WebGlobal, and on a hit it parses the JSON
 * back. The detail method assembles one project from several per-project queries, reuses the
 * cached room-type method, and updates browse counts on every call. The per-project id lookups,
 * the image lookup and the name search go straight to the mapper without caching.
 */
package com.pelbezo.www.service.newhouse.impl;

import com.alibaba.fastjson.JSON;
import com.pelbezo.webservice.mapper.ArticleMapper;
import com.pelbezo.webservice.mapper.CommMapper;
import com.pelbezo.webservice.mapper.NewHouseMapper;
import com.pelbezo.wutils.exception.BusinessException;
import com.pelbezo.wutils.log.SystemServiceLog;
import com.pelbezo.wutils.redis.ICacheService;
import com.pelbezo.wutils.util.Md5EncryptUtils;
import com.pelbezo.www.global.WebGlobal;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.input.newhouse.NewHouseQueryParam;
import com.pelbezo.www.pojo.service.out.newhouse.GoodNewHouseListResult;
import com.pelbezo.www.pojo.service.out.newhouse.HotNewHouseListResult;
import com.pelbezo.www.pojo.service.out.newhouse.NewHouseDetailResult;
import com.pelbezo.www.pojo.service.out.newhouse.NewHouseDynamicResult;
import com.pelbezo.www.pojo.service.out.newhouse.NewHouseImgList;
import com.pelbezo.www.pojo.service.out.newhouse.NewHouseListResult;
import com.pelbezo.www.pojo.service.out.newhouse.NewHousePriceDetailResult;
import com.pelbezo.www.pojo.service.out.newhouse.NewHouseTypeList;
import com.pelbezo.www.pojo.service.out.newhouse.OpenDateResult;
import com.pelbezo.www.pojo.service.out.newhouse.PresalePermitResult;
import com.pelbezo.www.pojo.service.out.newhouse.RoomTimeResult;
import com.pelbezo.www.pojo.service.out.newhouse.SameNewHouseList;
import com.pelbezo.www.service.comm.WebPageUtils;
import com.pelbezo.www.service.newhouse.INewHouseService;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@SystemServiceLog(sourceType="新房楼盘查询服务")
@Service
public class NewHouseServiceImpl implements INewHouseService {

    @Autowired
    NewHouseMapper newHouseMapper;
    @Autowired
    ArticleMapper articleMapper;
    @Autowired
    ICacheService cacheService;
    @Autowired
    CommMapper commMapper;

    static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * 新房详情
     * 缓存8小时
     * @param newHouseId
     * @return
     */
    @SystemServiceLog(operationType="查看新房楼盘详细")
    @Override
    public NewHouseDetailResult selectNewHouseDetailInfo(int newHouseId) {
        // There is one cache entry per project id. A hit skips every sub-query below, so changes
        // to images, prices or dates show only after the entry expires.
        String key = WebGlobal.NEWHOUSE_ALLDETAILED_REDIS_PREFIX + newHouseId;
        String newHouseDetailStr = cacheService.getCache(key);

        NewHouseDetailResult newHouseDetail = null;
        // isNoneEmpty on a single string is true only for a non-null, non-empty value, so a
        // missing or empty cache entry takes the database path.
        if (StringUtils.isNoneEmpty(newHouseDetailStr)) {
            newHouseDetail = JSON.parseObject(newHouseDetailStr, NewHouseDetailResult.class);
        }else {
            // A missing project raises BusinessException before anything is cached, so an unknown
            // id is looked up again on every request.
            newHouseDetail = newHouseMapper.selectNewHouseDetailInfo(newHouseId);
            if (newHouseDetail == null) {
                throw new BusinessException("新房楼盘不存在");
            }
            newHouseDetail.setImgList(this.selectNewHouseImgs(newHouseId));
            // The project-keyed queries take the id as a string, for example id 1024 is passed as
            // "1024"; newHouseId + "" is never empty, so their empty-id check cannot throw here.
            newHouseDetail.setPriceList(this.queryNewHousePriceDetailByProjectId(newHouseId + ""));

            newHouseDetail.setPreSellNoList(this.queryPresalePermitByProjectId(newHouseId + ""));
            newHouseDetail.setOpenDateList(this.queryOpenDateByProjectId(newHouseId + ""));
            newHouseDetail.setDeliverDateList(this.queryRoomTimeByPorjectId(newHouseId + ""));

            // Room types go through selectNewHouseType, which reads or fills its own cache entry,
            // so this list may come from that separate entry.
            newHouseDetail.setRoomTypeList(this.selectNewHouseType(newHouseId));
            // OTHER_EXPTIME (8 hours) is the same lifetime as the type and same-price caches below.
            cacheService.saveCache(key,newHouseDetail, WebGlobal.OTHER_EXPTIME);
        }
        //更新浏览次数
        newHouseMapper.updateBrowseCnt("sys_community_project",newHouseId);
        // The second table gets the same update, and both updates run on cache hits and misses
        // alike.
        newHouseMapper.updateBrowseCnt("sys_client_communityprojectqueryinfos",newHouseId);
        // The id is set from the argument on both paths, so the result carries the requested id
        // whether it came from the cache or from the mapper.
        newHouseDetail.setId(newHouseId);
        return newHouseDetail;
    }

    /**
     * 新房楼盘户型
     * @param newHouseId
     * @return
     */
    @SystemServiceLog(operationType="查询新房楼盘户型")
    @Override
    public List<NewHouseTypeList> selectNewHouseType(int newHouseId) {
        // Room types are cached per project id under their own prefix, apart from the detail entry
        // that embeds them.
        String key = WebGlobal.NEWHOUSETYPE_REDIS_PREFIX + newHouseId;
        String newHousetypeStr = cacheService.getCache(key);
        List<NewHouseTypeList> newHouseTypeList = new ArrayList<>();
        if (StringUtils.isNoneEmpty(newHousetypeStr)) {
            newHouseTypeList = JSON.parseArray(newHousetypeStr, NewHouseTypeList.class);
        }else {
            newHouseTypeList = newHouseMapper.selectNewHouseType(newHouseId);
            cacheService.saveCache(key, newHouseTypeList, WebGlobal.OTHER_EXPTIME);
        }
        return newHouseTypeList;
    }

    /**
     * 楼盘相册
     * @param newHouseId
     * @return
     */
    @SystemServiceLog(operationType="查看新房楼盘相册")
    @Override
    public List<NewHouseImgList> selectNewHouseImgs(int newHouseId) {
        // Always read straight from the mapper, even when called while building the cached detail.
        List<NewHouseImgList> newHouseImgList = newHouseMapper.selectNewHouseImgs(newHouseId);
        return newHouseImgList;
    }

    /**
     * 查看本楼盘的同价楼
     * @param avgPrice
     * @param limit
     * @return
     */
    @SystemServiceLog(operationType="查看新房详细相似楼盘")
    @Override
    public List<SameNewHouseList> querySameNewHouseList(int avgPrice, int limit) {
        // The key combines price and limit, so each pair is cached separately: avgPrice 25000 with
        // limit 4 gives the prefix followed by "25000_4".
        String key = WebGlobal.NEWHOUSE_DETAILED_SAME_REDIS_PREFIX + avgPrice + "_" + limit;
        String newHouseStr = cacheService.getCache(key);

        List<SameNewHouseList> newHouseList = new ArrayList<>();
        if (StringUtils.isNoneEmpty(newHouseStr)) {
            newHouseList = JSON.parseArray(newHouseStr, SameNewHouseList.class);
        }else {
            newHouseList = newHouseMapper.querySameNewHouseList(avgPrice, limit);
            cacheService.saveCache(key, newHouseList, WebGlobal.OTHER_EXPTIME);
        }
        return newHouseList;
    }

    @Override
    public List<NewHouseDynamicResult> queryNewHouseDynamicByProjectId(String projectId) {
        // A null or empty id raises BusinessException; any other string is passed to the mapper as
        // is, and the result is not cached.
        if(StringUtils.isEmpty(projectId)){
            throw new BusinessException("新房楼盘详情编号不能为空");
        }
        List<NewHouseDynamicResult> dynamics = newHouseMapper.queryNewHouseDynamicByProjectId(projectId);
        return dynamics;
    }

    @Override
    public List<PresalePermitResult> queryPresalePermitByProjectId(String projectId) {
        // Same empty-id guard as the dynamic lookup, with an uncached result.
        if(StringUtils.isEmpty(projectId)){
            throw new BusinessException("新房楼盘详情编号不能为空");
        }
        List<PresalePermitResult> result = newHouseMapper.queryPresalePermitByProjectId(projectId);
        return result;
    }

    @Override
    public List<RoomTimeResult> queryRoomTimeByPorjectId(String projectId) {
        // Same empty-id guard, with an uncached result.
        if(StringUtils.isEmpty(projectId)){
            throw new BusinessException("新房楼盘详情编号不能为空");
        }
        List<RoomTimeResult> roomTime = newHouseMapper.queryRoomTimeByProjectId(projectId);
        return roomTime;
    }

    @Override
    public List<OpenDateResult> queryOpenDateByProjectId(String projectId) {
        // Same empty-id guard, with an uncached result.
        if(StringUtils.isEmpty(projectId)){
            throw new BusinessException("新房楼盘详情编号不能为空");
        }
        List<OpenDateResult> openDate = newHouseMapper.queryOpenDateByProjectId(projectId);
        return openDate;
    }

    @Override
    public List<NewHousePriceDetailResult> queryNewHousePriceDetailByProjectId(String projectId) {
        // Same empty-id guard, with an uncached result.
        if(StringUtils.isEmpty(projectId)){
            throw new BusinessException("新房楼盘详情编号不能为空");
        }
        List<NewHousePriceDetailResult> priceDetail = newHouseMapper.queryNewHousePriceDetailByProjectId(projectId);
        return priceDetail;
    }

    /**
     * 查询好盘
     * @param cityCode
     * @return
     */
    @Override
    public List<GoodNewHouseListResult> queryGoodProjects(String cityCode, int limit) {
        // The readable key is hashed with MD5 before use: city "bj" with limit 6 becomes the hash
        // of "queryGoodProjectsbj_6". A null cityCode still builds a key, as
        // "queryGoodProjectsnull_6".
        String key = "queryGoodProjects" + cityCode + "_" + limit;
        key = Md5EncryptUtils.md5Encrypt(key);
        String json = cacheService.getCache(key);
        // An empty or absent cached string counts as a miss; the mapper list is then cached and
        // returned directly.
        if (StringUtils.isEmpty(json)){
            List<GoodNewHouseListResult> results = newHouseMapper.queryGoodProjects(cityCode, limit);
            // The LIST_EXPTIME lifetime keeps good and hot project blocks close to live data.
            cacheService.saveCache(key, results, WebGlobal.LIST_EXPTIME);
            return results;
        }else {
            List<GoodNewHouseListResult> results = JSON.parseArray(json, GoodNewHouseListResult.class);
            return results;
        }
    }

    /**
     * 查询热盘
     * @param cityCode
     * @return
     */
    @Override
    public List<HotNewHouseListResult> queryHotProjects(String cityCode, int limit) {
        // Same key scheme as for good projects, but with its own literal prefix, so the two blocks
        // never share an entry for one city and limit.
        String key = "queryHotProjects" + cityCode + "_" + limit;
        key = Md5EncryptUtils.md5Encrypt(key);
        String json = cacheService.getCache(key);
        if (StringUtils.isEmpty(json)){
            List<HotNewHouseListResult> results = newHouseMapper.queryHotProjects(cityCode, limit);
            cacheService.saveCache(key, results, WebGlobal.LIST_EXPTIME);
            return results;
        }else {
            List<HotNewHouseListResult> results = JSON.parseArray(json, HotNewHouseListResult.class);
            return results;
        }
    }

    /**
     * 查询楼盘列表
     * @param param
     * @param page
     * @param limit
     * @return
     */
    @Override
    public WebPage<NewHouseListResult> queryNewHouseList(NewHouseQueryParam param, int page, int limit) {
        // Without a param or a city code the method returns null, not an empty page, so callers
        // must check for null.
        if (param == null || StringUtils.isEmpty(param.getCityCode())){
            return null;
        }
        // The key depends on param.toString(), so two filters share a cache entry whenever their
        // toString output is equal. Any filter field that changes results has to appear in
        // toString, or different filters would be served the same page.
        String key = "queryNewHouseList" + param.toString()  + "_" + page + "_" + limit;
        key = Md5EncryptUtils.md5Encrypt(key);
        String json = cacheService.getCache(key);
        if (StringUtils.isEmpty(json)){
            // PageHelper applies the page and limit to the next query run on this thread, so
            // startPage must stay directly before the mapper call; the cache-hit path skips both.
            PageHelper.startPage(page, limit);
            Page<NewHouseListResult> pageInfo = newHouseMapper.queryNewHouseList(param);
            WebPage<NewHouseListResult> result = new WebPage<NewHouseListResult>(pageInfo);
            cacheService.saveCache(key, result,WebGlobal.LIST_EXPTIME);
            return result;
        }else {
            // A hit rebuilds the WebPage from JSON through WebPageUtils, because the cached value
            // is a page object rather than a bare list.
            WebPage<NewHouseListResult> result = WebPageUtils.parseWebPage(json, NewHouseListResult.class);
            return result;
        }
    }

    /**
     * 根据楼盘名称搜索楼盘
     * @param cityCode
     * @param name
     * @param page
     * @param limit
     * @return
     */
    @Override
    public WebPage<NewHouseListResult> queryNewHouseListByName(String cityCode, String name, int page, int limit) {
        // A missing city or name yields an empty page, unlike the null from queryNewHouseList.
        // Name searches are never cached, so each call queries the database.
        if(StringUtils.isEmpty(cityCode) || StringUtils.isEmpty(name)){
            return new WebPage<NewHouseListResult>(new Page<NewHouseListResult>());
        }
        PageHelper.startPage(page,limit);
        Page<NewHouseListResult> pageInfo = newHouseMapper.queryNewHouseListByName(cityCode, name);
        WebPage<NewHouseListResult> result = new WebPage<NewHouseListResult>(pageInfo);
        return result;
    }


}
