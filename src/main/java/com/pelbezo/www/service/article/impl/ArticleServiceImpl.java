/*
 * Serves article lists, article types, hot lists, paged lists and single articles, mostly through
 * a read-through cache. Each cached method builds a key from its arguments and asks cacheService
 * for a JSON string. When one is found, it parses the string with fastjson; otherwise it queries
 * articleMapper and saves the result with an expiry from WebGlobal. Paged lookups call
 * PageHelper.startPage just before the mapper query so that query is paged, then wrap the returned
 * Page in a WebPage; cached pages are read back through WebPageUtils.parseWebPage. The paged
 * queryArticleList overload skips the cache entirely.
 */
package com.pelbezo.www.service.article.impl;

import com.alibaba.fastjson.JSON;
import com.pelbezo.api.RedisServiceApi;
import com.pelbezo.enums.BottomContentEnum;
import com.pelbezo.enums.HouseArticleTypeEnum;
import com.pelbezo.webservice.mapper.ArticleMapper;
import com.pelbezo.wutils.redis.ICacheService;
import com.pelbezo.wutils.util.Md5EncryptUtils;
import com.pelbezo.www.global.WebGlobal;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.out.article.ArticleInfoResult;
import com.pelbezo.www.pojo.service.out.article.ArticleListResult;
import com.pelbezo.www.pojo.service.out.article.ArticleTypeResult;
import com.pelbezo.www.service.article.IArticleService;
import com.pelbezo.www.service.comm.WebPageUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ArticleServiceImpl implements IArticleService {

    @Autowired
    ArticleMapper articleMapper;

    @Autowired
    ICacheService cacheService;

    /**
     * Optional injection: the field stays null when the context has no RedisServiceApi bean.
     */
    @Autowired(required = false)
    RedisServiceApi redisServiceApi;
    @Override
    public List<ArticleListResult> queryArticleList(String cityCode, String type, int limit) {
        // The raw key has no separator after the prefix, so cityCode "sh", type "2" and limit 5
        // give "queryArticleListsh_2_5", which is then hashed by Md5EncryptUtils.
        String key = "queryArticleList" + cityCode + "_" + type + "_" + limit;
        key = Md5EncryptUtils.md5Encrypt(key);
        String json = cacheService.getCache(key);
        // A null or empty cache string counts as a miss; whatever the mapper returns on a miss, an
        // empty list included, is handed to saveCache.
        if(StringUtils.isEmpty(json)){
            List<ArticleListResult> res=articleMapper.queryArticleList(cityCode,type,limit);
            // List results here live for LIST_EXPTIME, not OTHER_EXPTIME.
            cacheService.saveCache(key,res,WebGlobal.LIST_EXPTIME);
            return res;
        }else {
            List<ArticleListResult> res = JSON.parseArray(json,ArticleListResult.class);
            return res;
        }
    }

    @Override
    public List<ArticleTypeResult> queryArticleType(String cityCode, String type) {
        // Unhashed key: the type prefix followed by cityCode and type, joined by an underscore.
        String key = WebGlobal.ARTICLE_TYPE_REDIS_PREFIX + cityCode + "_" + type;
        String typeStr = cacheService.getCache(key);
        List<ArticleTypeResult> typeList = null;
        if(StringUtils.isEmpty(typeStr)){
            typeList = articleMapper.queryArticleType(cityCode,type);
            cacheService.saveCache(key,typeList,WebGlobal.OTHER_EXPTIME);
        }else{
            typeList = JSON.parseArray(typeStr, ArticleTypeResult.class);
        }
        return typeList;
    }

    @Override
    public List<ArticleListResult> queryHotZiXunList(String cityCode, int limit) {
        // The limit is part of the key, so the same city asked for 5 and for 10 items gets two
        // separate entries.
        String key = WebGlobal.ARTICLE_ZIXUN_HOT_REDIS_PREFIX + cityCode + "_" + limit;
        String articleStr = cacheService.getCache(key);
        List<ArticleListResult> articleList = null;
        if(StringUtils.isEmpty(articleStr)){
            // Same mapper query as queryHotBaiKeList; only the article type code passed as the
            // filter differs.
            articleList = articleMapper.queryHotList(cityCode,limit, HouseArticleTypeEnum.PROPERTYINFORMATION.getCode());
            cacheService.saveCache(key,articleList,WebGlobal.OTHER_EXPTIME);
        }else{
            articleList = JSON.parseArray(articleStr,ArticleListResult.class);
        }
        return articleList;
    }

    @Override
    public WebPage<ArticleListResult> queryZiXunListByType(String cityCode, int typeId, int page, int limit) {
        // Page number and size are both in the key, so each page of a type is cached as its own
        // entry, for example page 2 of size 10 apart from page 2 of size 20.
        String keyStr = "queryZiXunListByType" + cityCode + "_" + typeId + "_" + page + "_" + limit;
        String key = Md5EncryptUtils.md5Encrypt(keyStr);
        String articleStr = cacheService.getCache(key);
        WebPage<ArticleListResult> articleList = null;
        if(StringUtils.isEmpty(articleStr)){
            // PageHelper pages the next query run on this thread: start it only on a cache miss.
            PageHelper.startPage(page, limit);
            Page<ArticleListResult> pageInfo = articleMapper.queryZiXunListByType(cityCode, typeId, HouseArticleTypeEnum.PROPERTYINFORMATION.getCode());
            // WebPage holds the rows together with paging fields such as page number, size and
            // total, so the cache hit path can return the same paging data.
            articleList = new WebPage<>(pageInfo);
            cacheService.saveCache(key,articleList,WebGlobal.OTHER_EXPTIME);
        }else{
            // parseWebPage restores the element type of the rows, which a plain parse into WebPage
            // would not.
            articleList = WebPageUtils.parseWebPage(articleStr, ArticleListResult.class);
        }
        return articleList;
    }

    @Override
    public WebPage<ArticleListResult> queryBaikeListByType(String cityCode, int typeId, int page, int limit) {
        String keyStr = "queryBaikeListByType" + cityCode + "_" + typeId + "_" + page + "_" + limit;
        String key = Md5EncryptUtils.md5Encrypt(keyStr);
        String articleStr = cacheService.getCache(key);
        WebPage<ArticleListResult> articleList = null;
        if(StringUtils.isEmpty(articleStr)){
            // Paging starts only when the query runs: on a cache hit it would page the thread's next query.
            PageHelper.startPage(page, limit);
            // Differs from queryZiXunListByType only in the mapper method and the encyclopedia
            // type code.
            Page<ArticleListResult> pageInfo = articleMapper.queryBaikeListByType(cityCode, typeId, HouseArticleTypeEnum.PROPERTYENCYCLOPEDIA.getCode());
            articleList = new WebPage<>(pageInfo);
            cacheService.saveCache(key,articleList,WebGlobal.OTHER_EXPTIME);
        }else{
            articleList = WebPageUtils.parseWebPage(articleStr, ArticleListResult.class);
        }
        return articleList;
    }

    @Override
    public ArticleInfoResult queryArticleInfo(int id) {
        // Keyed by id alone, so one entry serves every city.
        String key = WebGlobal.ARTICLE_INFO_REDIS_PREFIX + id;
        String infoStr = cacheService.getCache(key);
        ArticleInfoResult articleInfo = new ArticleInfoResult();
        if(StringUtils.isEmpty(infoStr)){
            // Both branches replace the empty object created above, so that default object is
            // never what the method returns.
            articleInfo = articleMapper.queryArticleInfo(id);
            cacheService.saveCache(key,articleInfo,WebGlobal.OTHER_EXPTIME);
        }else{
            articleInfo = JSON.parseObject(infoStr, ArticleInfoResult.class);
        }
        return articleInfo;
    }

    @Override
    public List<ArticleListResult> queryHotBaiKeList(String cityCode, int limit) {
        String key = WebGlobal.ARTICLE_BAIKE_HOT_REDIS_PREFIX + cityCode + "_" + limit;
        String articleStr = cacheService.getCache(key);
        List<ArticleListResult> articleList = null;
        if(StringUtils.isEmpty(articleStr)){
            articleList = articleMapper.queryHotList(cityCode,limit, HouseArticleTypeEnum.PROPERTYENCYCLOPEDIA.getCode());
            // The hot encyclopedia list uses the short LIST_EXPTIME lifetime, unlike the information
            // list, which uses OTHER_EXPTIME.
            cacheService.saveCache(key,articleList,WebGlobal.LIST_EXPTIME);
        }else{
            articleList = JSON.parseArray(articleStr,ArticleListResult.class);
        }
        return articleList;
    }

    @Override
    public WebPage<ArticleListResult> queryArticleList(String cityCode, String key,String type, int page, int limit) {
        // No cache here: startPage runs right before the mapper call so exactly that query is
        // paged, and its Page is wrapped as a WebPage.
        PageHelper.startPage(page, limit);
        Page<ArticleListResult> res=articleMapper.queryArticleListForPage(cityCode,key,type);
        WebPage<ArticleListResult> result = new WebPage<>(res);
        return result;
    }

    @Override
    public ArticleInfoResult queryArticle(BottomContentEnum bottomContentEnum) {
        // Key is the protocol prefix plus the enum's code, so each bottom content kind has one
        // entry.
        String key = WebGlobal.HOME_PROTOCOL_REDIS_PREFIX + bottomContentEnum.getCode();
        String infoStr = cacheService.getCache(key);
        ArticleInfoResult info = null;
        if(StringUtils.isEmpty(infoStr)){
            List<ArticleInfoResult> infoList = articleMapper.queryArticle(bottomContentEnum.getCode());
            // Only the first matching row is used; with no rows nothing is cached, null is
            // returned and the next call queries the mapper again.
            if(infoList.size() > 0){
                info = infoList.get(0);
                cacheService.saveCache(key,info,WebGlobal.LIST_EXPTIME);
            }
        }else{
            info = JSON.parseObject(infoStr, ArticleInfoResult.class);
        }
        return info;
    }

}
