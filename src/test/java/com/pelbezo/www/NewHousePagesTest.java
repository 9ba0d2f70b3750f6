package com.pelbezo.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelbezo.wapi.INewHouseListPageApi;
import com.pelbezo.wutils.exception.BusinessException;
import com.pelbezo.www.pojo.comm.QueryCondition;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.input.newhouse.NewHouseQueryParam;
import com.pelbezo.www.pojo.service.out.newhouse.NewHouseDetailResult;
import com.pelbezo.www.pojo.service.out.newhouse.NewHouseListResult;
import com.pelbezo.www.service.newhouse.INewHouseService;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** N1: the new-house list page; V2: the project detail and its parts. */
public class NewHousePagesTest extends ContextTestBase {

    @Autowired
    INewHouseService newHouseService;

    @Before
    public void projects() {
        for (String t : new String[] {"new_house_img", "new_house_price", "new_house_presale_permit", "new_house_open_date",
                "new_house_room_time", "new_house_room_type", "new_house_dynamic"}) {
            jdbc.update("DELETE FROM " + t + " WHERE project_id BETWEEN 95300 AND 95399");
        }
        jdbc.update("DELETE FROM sys_community_project WHERE id BETWEEN 95300 AND 95399");
        jdbc.update("DELETE FROM sys_client_communityprojectqueryinfos WHERE id BETWEEN 95300 AND 95399");
        jdbc.update("DELETE FROM query_condition WHERE city_code = 'T5'");
        jdbc.update("DELETE FROM select_item WHERE code = 'T5nh'");
        jdbc.update("DELETE FROM area WHERE city_code = 'T5'");
        jdbc.update("DELETE FROM region WHERE city_code = 'T5'");
        jdbc.update("INSERT INTO sys_community_project (id, city_code, area_code, region_code, project_name, avg_price, browse_cnt)"
                + " VALUES (95301, 'T5', 'A1', 'R1', '翠湖花园', 30013, 3), (95302, 'T5', 'A1', 'R2', '翠湖新城', 20017, 7),"
                + " (95303, 'T5', 'A2', 'R3', '滨江府', 50019, 0)");
        jdbc.update("INSERT INTO new_house_img (project_id, img_type, img_url) VALUES (95301, '效果图', 'a.jpg'), (95301, '实景图', 'b.jpg')");
        jdbc.update("INSERT INTO new_house_price (project_id, price, price_date) VALUES (95301, 30013, '2024-03-01')");
        jdbc.update("INSERT INTO new_house_presale_permit (project_id, pre_sell_no, issue_date) VALUES (95301, '深预2024-1', '2024-02-01')");
        jdbc.update("INSERT INTO new_house_open_date (project_id, open_date) VALUES (95301, '2024-04-01')");
        jdbc.update("INSERT INTO new_house_room_time (project_id, room_time) VALUES (95301, '2026-06-30')");
        jdbc.update("INSERT INTO new_house_room_type (project_id, type_name, room) VALUES (95301, 'B', 3), (95301, 'A', 2)");
        jdbc.update("INSERT INTO new_house_dynamic (project_id, title) VALUES (95301, '开盘在即'), (95302, '别的楼盘')");
        jdbc.update("INSERT INTO query_condition (city_code, condition_type, condition_code, condition_name) VALUES"
                + " ('T5', '3', 'T5nh', '均价'), ('T5', '1', 'T5sell', '售价')");
        jdbc.update("INSERT INTO select_item (code, item_code, item_name, sort) VALUES ('T5nh', '2', '2万以上', 2), ('T5nh', '1', '2万以下', 1)");
        jdbc.update("INSERT INTO area (city_code, area_code, area_name) VALUES ('T5', 'A1', '南山'), ('T5', 'A2', '福田')");
        jdbc.update("INSERT INTO region (city_code, area_code, region_code, region_name) VALUES"
                + " ('T5', 'A1', 'R1', '科技园'), ('T5', 'A1', 'R2', '蛇口'), ('T5', 'A2', 'R3', '香蜜湖')");
    }

    static List<Integer> ids(List<NewHouseListResult> rows) {
        return rows.stream().map(NewHouseListResult::getId).collect(Collectors.toList());
    }

    static NewHouseQueryParam param(String city, String area, Integer maxPrice) {
        NewHouseQueryParam p = new NewHouseQueryParam();
        p.setCityCode(city);
        p.setAreaCode(area);
        p.setMaxPrice(maxPrice);
        return p;
    }

    @Test
    public void listPage() {
        INewHouseListPageApi api = facade(INewHouseListPageApi.class);
        List<QueryCondition> conditions = api.queryConditionsSellHouse("T5");
        assertEquals(1, conditions.size());
        assertEquals(Arrays.asList("1", "2"), conditions.get(0).getItems().stream().map(i -> i.getCode()).collect(Collectors.toList()));
        assertEquals(2, api.queryAreaByCity("T5").size());
        assertEquals("蛇口", api.queryRegionByArea("T5", "A1").get(1).getRegionName());
        assertEquals(Arrays.asList(95302, 95301), api.queryHotProjects("T5", 2).stream().map(h -> h.getId()).collect(Collectors.toList()));
        WebPage<NewHouseListResult> page = api.queryNewHouseListByName("T5", "翠湖", 1, 1);
        assertEquals(2, page.getPages());
        assertEquals(Arrays.asList(95302), ids(page.getResult()));
        assertEquals(Arrays.asList(95302), ids(api.queryNewHouseList(param("T5", "A1", 25000), 1, 10).getResult()));
    }

    /** Empty name: empty page; no city: null; paging over the city's projects. */
    @Test
    public void listEdges() {
        INewHouseListPageApi api = facade(INewHouseListPageApi.class);
        WebPage<NewHouseListResult> page = api.queryNewHouseListByName("T5", "", 1, 10);
        assertEquals(0, page.getTotal());
        assertTrue(page.getResult().isEmpty());
        assertNull(api.queryNewHouseList(param(null, "A1", null), 1, 10));
        page = api.queryNewHouseList(param("T5", null, null), 2, 2);
        assertEquals(3, page.getTotal());
        assertEquals(Arrays.asList(95301), ids(page.getResult()));
    }

    @Test
    public void projectDetail() {
        newHouseService.selectNewHouseDetailInfo(95301);
        NewHouseDetailResult d = newHouseService.selectNewHouseDetailInfo(95301);
        assertEquals("翠湖花园", d.getProjectName());
        assertEquals(2, d.getImgList().size());
        assertEquals(Integer.valueOf(30013), d.getPriceList().get(0).getPrice());
        assertEquals("深预2024-1", d.getPreSellNoList().get(0).getPreSellNo());
        assertEquals(1, d.getOpenDateList().size());
        assertEquals(1, d.getDeliverDateList().size());
        assertEquals("A", d.getRoomTypeList().get(0).getTypeName());
        assertEquals(Integer.valueOf(5), jdbc.queryForObject("SELECT browse_cnt FROM sys_community_project WHERE id = 95301", Integer.class));
        assertEquals(Integer.valueOf(2), jdbc.queryForObject(
                "SELECT browse_cnt FROM sys_client_communityprojectqueryinfos WHERE id = 95301", Integer.class));
        assertEquals(Integer.valueOf(95301), newHouseService.querySameNewHouseList(30011, 1).get(0).getId());
        assertEquals(Arrays.asList("开盘在即"), newHouseService.queryNewHouseDynamicByProjectId("95301").stream()
                .map(n -> n.getTitle()).collect(Collectors.toList()));
        try {
            newHouseService.queryNewHouseDynamicByProjectId("");
            throw new AssertionError("empty id accepted");
        } catch (BusinessException expected) {
        }
    }
}
