/*
 * Declares the encyclopedia page reads for a city: category types, the newest articles, paged
 * lists by type or keyword, one article by id and related articles.
 */
package com.pelbezo.wapi;

import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.out.article.ArticleInfoResult;
import com.pelbezo.www.pojo.service.out.article.ArticleListResult;
import com.pelbezo.www.pojo.service.out.article.ArticleTypeResult;

import java.util.List;

/**
 * 楼市百科页: encyclopedia article types, lists and detail.
 */
public interface IBaiKePageServiceApi {

    List<ArticleTypeResult> queryBaikeType(String cityCode);

    List<ArticleListResult> queryNewBaiKeList(String cityCode, int limit);

    WebPage<ArticleListResult> queryBaikeListByType(String cityCode, int typeId, int page, int limit);

    ArticleInfoResult queryBaiKeArticleInfo(int id);

    List<ArticleListResult> querySameBaiKeList(String cityCode, Integer id, int limit);

    /**
     * In ArticleMapper.queryArticleListForPage, a null or empty key drops the title filter, so the
     * whole category is listed.
     */
    WebPage<ArticleListResult> queryBaikeList(String cityCode, String key, int page, int limit);
}
