package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.service.out.article.ArticleInfoResult;
import com.pelbezo.www.pojo.service.out.article.ArticleListResult;
import com.pelbezo.www.pojo.service.out.article.ArticleTypeResult;
import com.pelbezo.www.pojo.service.out.article.RentSkillLinkResult;
import com.github.pagehelper.Page;

import java.util.List;

/** Reads articles (encyclopedia, information, rent skills, bottom content) and their types. */
public interface ArticleMapper {

    /** Newest articles of an article category (type is the category code). */
    List<ArticleListResult> queryArticleList(String cityCode, String type, int limit);

    List<ArticleTypeResult> queryArticleType(String cityCode, String type);

    /** Most viewed articles of a category. */
    List<ArticleListResult> queryHotList(String cityCode, int limit, String type);

    /** typeId is the article sub-type, type the information category code. */
    Page<ArticleListResult> queryZiXunListByType(String cityCode, int typeId, String type);

    /** typeId is the article sub-type, type the encyclopedia category code. */
    Page<ArticleListResult> queryBaikeListByType(String cityCode, int typeId, String type);

    ArticleInfoResult queryArticleInfo(int id);

    /** Keyword search (key) within a category. */
    Page<ArticleListResult> queryArticleListForPage(String cityCode, String key, String type);

    /** Articles filed under a bottom-content code. */
    List<ArticleInfoResult> queryArticle(String code);

    /** typeId: the rent-skill article type (107). */
    List<RentSkillLinkResult> queryRentSkills(String cityCode, int typeId, int limit);
}
