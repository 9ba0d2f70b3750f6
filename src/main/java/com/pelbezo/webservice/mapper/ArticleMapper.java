package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.service.out.article.ArticleInfoResult;
import com.pelbezo.www.pojo.service.out.article.ArticleListResult;
import com.pelbezo.www.pojo.service.out.article.ArticleTypeResult;
import com.pelbezo.www.pojo.service.out.article.RentSkillLinkResult;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Select;

/** Reads articles (encyclopedia, information, rent skills, bottom content) and their types. */
public interface ArticleMapper {

    String LIST_COLUMNS = "SELECT id, title, summary, img_url, publish_time FROM article";

    String NEWEST = " ORDER BY publish_time DESC, id DESC";

    /** Newest articles of an article category (type is the category code). */
    @Select(LIST_COLUMNS + " WHERE city_code = #{cityCode} AND article_type = #{type}" + NEWEST + " LIMIT #{limit}")
    List<ArticleListResult> queryArticleList(String cityCode, String type, int limit);

    @Select("SELECT type_id, type_name FROM article_sub_type WHERE city_code = #{cityCode} AND article_type = #{type}"
            + " ORDER BY sort, type_id")
    List<ArticleTypeResult> queryArticleType(String cityCode, String type);

    /** Most viewed articles of a category. */
    @Select(LIST_COLUMNS + " WHERE city_code = #{cityCode} AND article_type = #{type}"
            + " ORDER BY browse_count DESC, id DESC LIMIT #{limit}")
    List<ArticleListResult> queryHotList(String cityCode, int limit, String type);

    /** typeId is the article sub-type, type the information category code. */
    @Select(LIST_COLUMNS + " WHERE city_code = #{cityCode} AND article_type = #{type} AND type_id = #{typeId}" + NEWEST)
    Page<ArticleListResult> queryZiXunListByType(String cityCode, int typeId, String type);

    /** typeId is the article sub-type, type the encyclopedia category code. */
    @Select(LIST_COLUMNS + " WHERE city_code = #{cityCode} AND article_type = #{type} AND type_id = #{typeId}" + NEWEST)
    Page<ArticleListResult> queryBaikeListByType(String cityCode, int typeId, String type);

    @Select("SELECT id, title, content, publish_time FROM article WHERE id = #{id}")
    ArticleInfoResult queryArticleInfo(int id);

    /** Keyword search (key) within a category. */
    @Select("<script>" + LIST_COLUMNS + " WHERE city_code = #{cityCode} AND article_type = #{type}"
            + "<if test=\"key != null and key != ''\"> AND title LIKE CONCAT('%', #{key}, '%')</if>" + NEWEST + "</script>")
    Page<ArticleListResult> queryArticleListForPage(String cityCode, String key, String type);

    /** Articles filed under a bottom-content code. */
    @Select("SELECT id, title, content, publish_time FROM article WHERE article_type = #{code}" + NEWEST)
    List<ArticleInfoResult> queryArticle(String code);

    /** typeId: the rent-skill article type (107). */
    @Select("SELECT id, title FROM article WHERE city_code = #{cityCode} AND type_id = #{typeId}" + NEWEST + " LIMIT #{limit}")
    List<RentSkillLinkResult> queryRentSkills(String cityCode, int typeId, int limit);
}
