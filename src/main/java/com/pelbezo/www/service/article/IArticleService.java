package com.pelbezo.www.service.article;

import com.pelbezo.enums.BottomContentEnum;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.out.article.ArticleInfoResult;
import com.pelbezo.www.pojo.service.out.article.ArticleListResult;
import com.pelbezo.www.pojo.service.out.article.ArticleTypeResult;

import java.util.List;

/**
 * Articles: information (资讯) and encyclopedia (百科) lists, article types, single articles and
 * the site's bottom-content articles.
 */
public interface IArticleService {

    /**
     * Newest articles of one type, at most limit rows.
     */
    List<ArticleListResult> queryArticleList(String cityCode, String type, int limit);

    List<ArticleTypeResult> queryArticleType(String cityCode, String type);

    /**
     * 热门资讯
     */
    List<ArticleListResult> queryHotZiXunList(String cityCode, int limit);

    /**
     * 资讯 by article type id, one page at a time.
     */
    WebPage<ArticleListResult> queryZiXunListByType(String cityCode, int typeId, int page, int limit);

    /**
     * 百科 by article type id, one page at a time.
     */
    WebPage<ArticleListResult> queryBaikeListByType(String cityCode, int typeId, int page, int limit);

    ArticleInfoResult queryArticleInfo(int id);

    /**
     * 热门百科
     */
    List<ArticleListResult> queryHotBaiKeList(String cityCode, int limit);

    /**
     * Paged keyword search over articles of one type.
     */
    WebPage<ArticleListResult> queryArticleList(String cityCode, String key, String type, int page, int limit);

    /**
     * The bottom-content article (protocol, about us...) for the given kind; null when none.
     */
    ArticleInfoResult queryArticle(BottomContentEnum bottomContentEnum);
}
