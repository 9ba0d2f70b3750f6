/*
 * Integration tests for the encyclopedia pages, the new-house list page and the project detail,
 * over rows seeded for city T5 and ids 95300 to 95399. Setup deletes earlier T5 rows and those id
 * ranges, then inserts three projects, four articles (three of type 19, one of type 20), three
 * sub-type rows with sort values and two query conditions, plus one row in each new_house_ detail
 * table for project 95301. Checks go through the page facades, and through the services directly
 * where caching or paging is the subject.
 */
package com.pelbezo.www;

import static com.pelbezo.www.Rows.col;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.pelbezo.wapi.IBaiKePageServiceApi;
import com.pelbezo.wapi.INewHouseListPageApi;
import com.pelbezo.wutils.exception.BusinessException;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.input.newhouse.NewHouseQueryParam;
import com.pelbezo.www.pojo.service.out.article.ArticleListResult;
import com.pelbezo.www.pojo.service.out.newhouse.NewHouseDetailResult;
import com.pelbezo.www.pojo.service.out.newhouse.NewHouseListResult;
import com.pelbezo.www.service.article.IArticleService;
import com.pelbezo.www.service.newhouse.INewHouseService;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** B1: the encyclopedia page (type 19; the type 20 row stays out); N1: the new-house list page; V2: the project detail. */
public class BaiKeNewHousePagesTest extends ContextTestBase {

    @Autowired
    INewHouseService newHouseService;

    @Autowired
    IArticleService articleService;

    @Before
    public void data() {
        // Each of these tables is cleared by city code, so only T5 rows are touched.
        for (String t : new String[] {"article", "article_sub_type", "query_condition", "sys_community_project"}) {
            jdbc.update("DELETE FROM " + t + " WHERE city_code = 'T5'");
        }
        // The query-info table is cleared by id, so its view count for 95301 starts from nothing.
        jdbc.batchUpdate("DELETE FROM sys_client_communityprojectqueryinfos WHERE id BETWEEN 95300 AND 95399",
                "INSERT INTO sys_community_project (id, city_code, area_code, project_name, avg_price, browse_cnt) VALUES"
                + " (95301, 'T5', 'A1', 'Lake A', 30013, 3), (95302, 'T5', 'A1', 'Lake B', 20017, 7), (95303, 'T5', 'A2', '', 50019, 0)",
                "INSERT INTO article (id, city_code, article_type, type_id, title, browse_count, publish_time) VALUES"
                + " (95401, 'T5', '19', 1, 'school', 5, '2024-01-01'), (95402, 'T5', '19', 1, 'loan', 9, '2024-01-03'),"
                + " (95403, 'T5', '19', 2, 'school map', 1, '2024-01-02'), (95404, 'T5', '20', 1, 'school news', 99, '2024-01-04')",
                "INSERT INTO article_sub_type (city_code, article_type, type_id, sort) VALUES ('T5', '19', 2, 2), ('T5', '19', 1, 1), ('T5', '20', 3, 0)",
                "INSERT INTO query_condition (city_code, condition_type, condition_code) VALUES ('T5', '3', 'T5nh'), ('T5', '1', 'T5nh')");
        // one row of each part of project 95301's detail
        String[][] parts = {{"img", "img_url", "'a.jpg'"}, {"price", "price", "30013"}, {"presale_permit", "pre_sell_no", "'P1'"},
            {"open_date", "open_date", "'2024-04-01'"}, {"room_time", "room_time", "'2026-06-30'"}, {"room_type", "type_name", "'A'"},
            {"dynamic", "title", "'open'"}};
        // Each triple names the table suffix, the column and an SQL literal, quoted where it is
        // text.
        for (String[] p : parts) {
            // Delete and insert run together, so a rerun does not add a second row per table.
            jdbc.batchUpdate("DELETE FROM new_house_" + p[0] + " WHERE project_id BETWEEN 95300 AND 95399",
                    "INSERT INTO new_house_" + p[0] + " (project_id, " + p[1] + ") VALUES (95301, " + p[2] + ")");
        }
    }

    /**
     * Only city and maximum price are set; every other filter stays unset.
     */
    static NewHouseQueryParam param(String city, Integer maxPrice) {
        NewHouseQueryParam p = new NewHouseQueryParam();
        p.setCityCode(city);
        p.setMaxPrice(maxPrice);
        return p;
    }

    @Test
    public void baikePage() {
        IBaiKePageServiceApi api = facade(IBaiKePageServiceApi.class);
        // Type 1 has sort 1 and type 2 sort 2, giving [1, 2]; the type 20 sub-type row is left
        // out.
        assertEquals(asList(1, 2), col(api.queryBaikeType("T5"), t -> t.getTypeId()));
        // Newest publish_time first across the three type 19 articles; 95404 is type 20 and
        // absent.
        assertEquals(asList(95402, 95403, 95401), col(api.queryNewBaiKeList("T5", 10), a -> a.getId()));
        WebPage<ArticleListResult> page = api.queryBaikeListByType("T5", 1, 1, 1);
        // Type 1 holds 95401 and 95402, so with one row per page the total is 2, the pages 2, and
        // 95402 comes first.
        assertEquals(asList(2L, 2, 95402), asList(page.getTotal(), page.getPages(), page.getResult().get(0).getId()));
        assertEquals("school map", api.queryBaiKeArticleInfo(95403).getTitle());
        // The other type 19 articles, 95403 itself excluded, limited to two.
        assertEquals(asList(95402, 95401), col(api.querySameBaiKeList("T5", 95403, 2), a -> a.getId()));
        // "school" matches 95403 and 95401; 95404 matches the text too but is type 20.
        assertEquals(asList(95403, 95401), col(api.queryBaikeList("T5", "school", 1, 10).getResult(), a -> a.getId()));
    }

    /** A page served from the cache leaves no paging behind; an empty key finds all. */
    @Test
    public void baikePagingAndEmptyKey() {
        // This call fills the cache, so the next identical call is the one served from it.
        articleService.queryBaikeListByType("T5", 1, 2, 1);
        // Page 2 at one row per page for type 1 holds 95401, the one after 95402.
        assertEquals(95401, (int) articleService.queryBaikeListByType("T5", 1, 2, 1).getResult().get(0).getId());
        // All three type 19 articles come back, not one, so no page size of 1 was left over for
        // this query.
        assertEquals(3, articleService.queryArticleList("T5", "19", 10).size());
        // An empty key matches all three type 19 articles.
        assertEquals(3, facade(IBaiKePageServiceApi.class).queryBaikeList("T5", "", 1, 10).getTotal());
    }

    /** Districts and regions take the path of the sale page's filters, tested there. */
    @Test
    public void newHouseListPage() {
        INewHouseListPageApi api = facade(INewHouseListPageApi.class);
        // Of the two condition rows seeded for T5, one is returned.
        assertEquals(1, api.queryConditionsSellHouse("T5").size());
        assertEquals(asList(95302, 95301), col(api.queryHotProjects("T5", 2), h -> h.getId()));
        WebPage<NewHouseListResult> page = api.queryNewHouseListByName("T5", "Lake", 1, 1);
        // "Lake" matches Lake A and Lake B, so one row per page gives 2 pages with 95302 first.
        assertEquals(asList(2, 95302), asList(page.getPages(), page.getResult().get(0).getId()));
        // Of the T5 projects only 95302, at 20017, is under 25000; 95301 at 30013 and 95303 at
        // 50019 are above.
        assertEquals(asList(95302), col(api.queryNewHouseList(param("T5", 25000), 1, 10).getResult(), p -> p.getId()));
    }

    /** Empty name: empty page; no city: null; paging over the city's projects. */
    @Test
    public void newHouseListEdges() {
        INewHouseListPageApi api = facade(INewHouseListPageApi.class);
        WebPage<NewHouseListResult> page = api.queryNewHouseListByName("T5", "", 1, 10);
        // An empty name gives a total of 0 and no rows rather than every project.
        assertEquals(asList(0L, true), asList(page.getTotal(), page.getResult().isEmpty()));
        // Without a city the list result is null, not an empty page.
        assertNull(api.queryNewHouseList(param(null, 25000), 1, 10));
        page = api.queryNewHouseList(param("T5", null), 2, 2);
        // With no price cap all 3 projects count; page 2 at two per page starts with 95301.
        assertEquals(asList(3L, 95301), asList(page.getTotal(), page.getResult().get(0).getId()));
    }

    /** Both tables count each view, the second one served from the cache too; an empty project id and an unknown project are refused. */
    @Test
    public void projectDetail() {
        // First view; the second call below is answered from the cache yet still counted.
        newHouseService.selectNewHouseDetailInfo(95301);
        NewHouseDetailResult d = newHouseService.selectNewHouseDetailInfo(95301);
        // The values come from the seeded rows: name, image, price, permit number, one open date,
        // one delivery date and room type A.
        assertEquals(asList("Lake A", "a.jpg", 30013, "P1", 1, 1, "A"), asList(d.getProjectName(), d.getImgList().get(0).getImgUrl(),
                d.getPriceList().get(0).getPrice(), d.getPreSellNoList().get(0).getPreSellNo(), d.getOpenDateList().size(),
                d.getDeliverDateList().size(), d.getRoomTypeList().get(0).getTypeName()));
        // browse_cnt went from 3 to 5 after two views, and the other table, cleared in setup,
        // counts 2.
        assertEquals(asList(5, 2), jdbc.queryForList("SELECT browse_cnt FROM sys_community_project WHERE id = 95301 UNION ALL"
                + " SELECT browse_cnt FROM sys_client_communityprojectqueryinfos WHERE id = 95301", Integer.class));
        // A price of 30011 returns 95301, whose avg_price is 30013, first.
        assertEquals(95301, (int) newHouseService.querySameNewHouseList(30011, 1).get(0).getId());
        assertEquals(asList("open"), col(newHouseService.queryNewHouseDynamicByProjectId("95301"), n -> n.getTitle()));
        // An empty project id raises a business error.
        assertThrows(BusinessException.class, () -> newHouseService.queryNewHouseDynamicByProjectId(""));
        // 95399 lies in the cleared range with no project row, so the detail is refused.
        assertThrows(BusinessException.class, () -> newHouseService.selectNewHouseDetailInfo(95399));
    }
}
