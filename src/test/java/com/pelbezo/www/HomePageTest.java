/*
 * Seeds city T4 with communities, houses, rentals, articles, projects, themes, navigation bars,
 * page images and a site-map group. It then checks the home-page facade over Dubbo and
 * IArticleService in-process. data() deletes by city code, plus an id range for tables or rows
 * without a city, and then inserts the fixed rows. Because the base class flushes Redis before
 * each test, cached results from earlier tests cannot satisfy these checks.
 */
package com.pelbezo.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelbezo.enums.BottomContentEnum;
import com.pelbezo.wapi.IHomePageServiceApi;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.out.article.ArticleListResult;
import com.pelbezo.www.pojo.service.out.comm.HouseTotalResult;
import com.pelbezo.www.pojo.service.out.comm.ImgResult;
import com.pelbezo.www.pojo.service.out.comm.WebMapList;
import com.pelbezo.www.service.article.IArticleService;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** H1 house totals, H2 home lists, H3 site frame, H4 page images, V3 articles. */
public class HomePageTest extends ContextTestBase {

    static final String CITY = "T4";

    /**
     * Called in-process, so its Redis caching runs inside this test; articleService() calls it
     * twice to compare the uncached and cached results.
     */
    @Autowired
    IArticleService articleService;

    IHomePageServiceApi home;

    @Before
    public void data() {
        home = facade(IHomePageServiceApi.class);
        // These tables carry a city code, so one delete per table clears every T4 row.
        for (String t : new String[] {"house", "community", "sys_community_project", "theme", "navigation_bar",
                "page_img", "web_map_group"}) {
            jdbc.update("DELETE FROM " + t + " WHERE city_code = ?", CITY);
        }
        // house_rent and web_map_link have no city code, and articles 9405–9408 have a NULL city,
        // so these rows are cleared by id range instead.
        jdbc.update("DELETE FROM house_rent WHERE house_id BETWEEN 9400 AND 9499");
        jdbc.update("DELETE FROM article WHERE id BETWEEN 9400 AND 9499");
        jdbc.update("DELETE FROM web_map_link WHERE id BETWEEN 9400 AND 9499");
        jdbc.update("INSERT INTO community (id, city_code, community_name) VALUES (9401,'T4','c1'),(9402,'T4','c2'),"
                + "(9403,'T4','c3'),(9404,'T4','c4')");
        // transaction type 1 lease, 2 sell, 3 both; 9405 is withdrawn
        jdbc.update("INSERT INTO house (id, city_code, community_id, transaction_type_id, browse_count, is_valid) VALUES"
                + " (9401,'T4',9402,'1',50,1),(9402,'T4',9403,'2',30,1),(9403,'T4',9404,'3',10,1),(9404,'T4',9401,'2',0,1),"
                + " (9405,'T4',9401,'3',100,0),(9406,'T4',9401,'1',0,1),(9407,'T4',9401,'2',0,1)");
        // Rentals 9401 and 9403 are recommended and valid, 9405 is recommended but withdrawn, and
        // 9406 is not recommended.
        jdbc.update("INSERT INTO house_rent (house_id, price, is_recommend) VALUES (9401,3000,1),(9403,4000,1),"
                + "(9405,5000,1),(9406,6000,0)");
        // Articles a1–a3 have type '20' and b1 has type '19', all under type id 5. The two rows of
        // type '2' and the two CONTACTUS rows have no city.
        jdbc.update("INSERT INTO article (id, city_code, article_type, type_id, title, browse_count, publish_time) VALUES"
                + " (9401,'T4','20',5,'a1',7,'2020-01-01'),(9402,'T4','20',5,'a2',9,'2020-01-02'),"
                + "(9403,'T4','20',5,'a3',1,'2020-01-03'),(9404,'T4','19',5,'b1',99,'2020-01-04'),"
                + "(9405,NULL,'2',NULL,'old',0,'2020-01-01'),(9406,NULL,'2',NULL,'new',0,'2020-01-02'),"
                + "(9407,NULL,'CONTACTUS',NULL,'tel',0,'2020-01-01'),(9408,NULL,'CONTACTUS',NULL,'mail',0,'2020-01-01')");
        jdbc.update("INSERT INTO sys_community_project (id, city_code, project_name, is_good) VALUES"
                + " (9401,'T4','p1',1),(9402,'T4','p2',0),(9403,'T4','p3',1)");
        // Type '1' rows are sale themes, inserted against their sort order.
        jdbc.update("INSERT INTO theme (city_code, theme_type, code, name, sort) VALUES ('T4','1','s1','学区',1),"
                + "('T4','2','r1','整租',0),('T4','1','s2','地铁',0)");
        jdbc.update("INSERT INTO navigation_bar (city_code, bar_type, name, url, sort) VALUES ('T4',1,'二手房','/esf',2),"
                + "('T4',1,'新房','/xf',1),('T4',2,'友链','http://x',0)");
        // Each image's title equals its img_type, so pageImages() can tell which type each slot
        // returned.
        jdbc.update("INSERT INTO page_img (city_code, img_type, title) VALUES ('T4','0','0'),('T4','7','7'),"
                + "('T4','3','3'),('T4','2','2'),('T4','6','6')");
        jdbc.update("INSERT INTO web_map_group (id, city_code, title) VALUES (9401,'T4','二手房')");
        jdbc.update("INSERT INTO web_map_link (id, group_id, name, url, sort) VALUES (9401,9401,'福田','/f',1),"
                + "(9402,9401,'南山','/n',0)");
    }

    /**
     * Joins String.valueOf of the field for each element with ','; an empty list gives "".
     */
    static <T> String names(List<T> list, Function<T, Object> field) {
        return list.stream().map(x -> String.valueOf(field.apply(x))).collect(Collectors.joining(","));
    }

    /** H1: a lease-and-sell house counts in both totals; a withdrawn one in none. */
    @Test
    public void houseTotals() {
        // Rentals 9401, 9403 and 9406 make 3. Sales 9402, 9403, 9404 and 9407 make 4. Withdrawn
        // 9405 is left out of both.
        HouseTotalResult total = home.queryHouseTotalByCityCode(CITY);
        assertEquals(3, total.getRentHouseTotal());
        assertEquals(4, total.getSellHouseTotal());
        // An unknown city gives a result with a zero total, not null.
        assertEquals(0, home.queryHouseTotalByCityCode("T-none").getSellHouseTotal());
    }

    /** H2: newest information, recommended valid rentals, hot communities by views, good projects, sale themes. */
    @Test
    public void homeLists() {
        // b1 is published last yet is absent, so only the type '20' articles appear, newest first.
        assertEquals("a3,a2", names(home.queryNewZiXunList(CITY, 2), ArticleListResult::getTitle));
        assertEquals("9403,9401", names(home.queryRentGoodHouse(CITY), x -> x.getId()));
        // c1 is absent even though its withdrawn house 9405 has 100 views. The others follow their
        // valid house views of 50, 30 and 10.
        assertEquals("c2,c3,c4", names(home.queryHotCommunitys(CITY), x -> x.getCommunityName()));
        // Both good projects fit under a limit of 5. A limit of 1 keeps p3, the first one listed.
        assertEquals("p3,p1", names(home.queryGoodProjects(CITY, 5), x -> x.getProjectName()));
        assertEquals("p3", names(home.queryGoodProjects(CITY, 1), x -> x.getProjectName()));
        // Only type '1' themes, ordered by sort: 地铁 (0) before 学区 (1).
        assertEquals("地铁,学区", names(home.querySellHouseThemes(CITY), x -> x.getName()));
    }

    /** H3: head and footer links, bottom article by type (null or unknown type: null), contact us, site map. */
    @Test
    public void siteFrame() {
        // Bar type 1 in sort order; the type 2 bar is the friend link on the next line.
        assertEquals("新房,二手房", names(home.queryHeadNavigationBar(CITY), x -> x.getName()));
        assertEquals("http://x", names(home.queryLinkedNavigationBar(CITY), x -> x.getUrl()));
        // Of the two type '2' articles, the later-published "new" is returned.
        assertEquals("new", home.queryArticle(2).getTitle());
        assertNull(home.queryArticle(null));
        assertNull(home.queryArticle(9));
        assertEquals("tel,mail", names(home.queryContactUs(), x -> x.getTitle()));
        List<WebMapList> map = home.queryWebMap(CITY);
        assertEquals(1, map.size());
        // Links are ordered by sort: 南山 (0) before 福田 (1).
        assertEquals("南山,福田", names(map.get(0).getLinks(), x -> x.getName()));
    }

    /** H4: each page slot gets the images of its own kind. */
    @Test
    public void pageImages() {
        // The slots map to img_type 0, 7, 3, 2 and 6 in this order, each with a single image.
        List<List<ImgResult>> slots = List.of(home.getBannerImg(CITY), home.getNewHouseBgImg(CITY),
                home.getWeiDianBaoImg(CITY), home.getRentThemeImg(CITY), home.getProgramImg(CITY));
        assertEquals("[0, 7, 3, 2, 6]", slots.stream().map(s -> names(s, ImgResult::getTitle)).collect(Collectors.toList()).toString());
    }

    /** V3: hot information by views (encyclopedia excluded), information by type paged, bottom article. */
    @Test
    public void articleService() {
        for (int i = 0; i < 2; i++) { // the second page comes from the cache and must leave no paging behind
            // Type id 5 in T4 has four rows, but b1 (type '19') is not counted, so total is 3.
            // Newest first, page 2 of size 2 holds only a1.
            WebPage<ArticleListResult> page = articleService.queryZiXunListByType(CITY, 5, 2, 2);
            assertEquals(3, page.getTotal());
            assertEquals(2, page.getPages());
            assertEquals("a1", names(page.getResult(), ArticleListResult::getTitle));
        }
        // b1 has the most views, 99, yet is left out. a2 (9) leads a1 (7).
        assertEquals("a2,a1", names(articleService.queryHotZiXunList(CITY, 2), ArticleListResult::getTitle));
        // SERVICE_PROTOCOL resolves to the same row as home.queryArticle(2); DISCLAIMER finds no
        // seeded article and gives null.
        assertEquals("new", articleService.queryArticle(BottomContentEnum.SERVICE_PROTOCOL).getTitle());
        assertNull(articleService.queryArticle(BottomContentEnum.DISCLAIMER));
    }
}
