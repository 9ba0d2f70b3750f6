package com.pelbezo.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelbezo.wapi.IBaiKePageServiceApi;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.out.article.ArticleListResult;
import com.pelbezo.www.service.article.IArticleService;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** B1: the encyclopedia page (article type 19; type 20 rows must stay out). */
public class BaiKePageTest extends ContextTestBase {

    @Autowired
    IArticleService articleService;

    @Before
    public void articles() {
        jdbc.update("DELETE FROM article WHERE id BETWEEN 95400 AND 95499");
        jdbc.update("DELETE FROM article_sub_type WHERE city_code = 'T5'");
        jdbc.update("INSERT INTO article (id, city_code, article_type, type_id, title, browse_count, publish_time) VALUES"
                + " (95401, 'T5', '19', 1, '学区房怎么买', 5, '2024-01-01'), (95402, 'T5', '19', 1, '贷款怎么算', 9, '2024-01-03'),"
                + " (95403, 'T5', '19', 2, '学区划分', 1, '2024-01-02'), (95404, 'T5', '20', 1, '学区新闻', 99, '2024-01-04')");
        jdbc.update("INSERT INTO article_sub_type (city_code, article_type, type_id, type_name, sort) VALUES"
                + " ('T5', '19', 2, '贷款', 2), ('T5', '19', 1, '买房', 1), ('T5', '20', 3, '资讯', 0)");
    }

    static List<Integer> ids(List<ArticleListResult> rows) {
        return rows.stream().map(ArticleListResult::getId).collect(Collectors.toList());
    }

    @Test
    public void baikePage() {
        IBaiKePageServiceApi api = facade(IBaiKePageServiceApi.class);
        assertEquals(Arrays.asList(1, 2), api.queryBaikeType("T5").stream().map(t -> t.getTypeId()).collect(Collectors.toList()));
        assertEquals(Arrays.asList(95402, 95403, 95401), ids(api.queryNewBaiKeList("T5", 10)));
        WebPage<ArticleListResult> page = api.queryBaikeListByType("T5", 1, 1, 1);
        assertEquals(2, page.getTotal());
        assertEquals(2, page.getPages());
        assertEquals(Arrays.asList(95402), ids(page.getResult()));
        assertEquals("学区划分", api.queryBaiKeArticleInfo(95403).getTitle());
        assertEquals(Arrays.asList(95402, 95401), ids(api.querySameBaiKeList("T5", 95403, 2)));
        page = api.queryBaikeList("T5", "学区", 1, 10);
        assertEquals(2, page.getTotal());
        assertEquals(Arrays.asList(95403, 95401), ids(page.getResult()));
    }

    /** A cached page leaves no paging behind; an empty key finds every encyclopedia article; unknown id: null. */
    @Test
    public void pagingKeysAndUnknownId() {
        articleService.queryBaikeListByType("T5", 1, 2, 1);
        assertEquals(Arrays.asList(95401), ids(articleService.queryBaikeListByType("T5", 1, 2, 1).getResult()));
        assertEquals(3, articleService.queryArticleList("T5", "19", 10).size());
        assertEquals(3, facade(IBaiKePageServiceApi.class).queryBaikeList("T5", "", 1, 10).getTotal());
        assertNull(facade(IBaiKePageServiceApi.class).queryBaiKeArticleInfo(95499));
    }
}
