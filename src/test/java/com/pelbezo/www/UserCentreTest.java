/*
 * Tests the customer-centre features as a logged-in customer: facades are called over Dubbo with
 * the key returned by customerLogin, and recruiting, viewing, password, booking and schedule rules
 * are checked through the service beans. Before each test data() deletes and reinserts fixture
 * rows for customer 9601, ids 9601 to 9609 and codes starting T6, then logs in, so every test
 * starts from the same three followed houses, three appointments, one deal and three viewings.
 * Verify codes are obtained by sending one and reading it back from the cache.
 */
package com.pelbezo.www;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSON;
import com.pelbezo.wapi.usercentral.*;
import com.pelbezo.wutils.redis.ICacheService;
import com.pelbezo.www.pojo.service.FootPrint.FootPrintToSaveEntity;
import com.pelbezo.www.pojo.service.input.recruit.CustomerRecruitQueryParam;
import com.pelbezo.www.pojo.service.out.recruit.CustCurriculumVitaeEntity;
import com.pelbezo.www.pojo.service.out.usercentral.*;
import com.pelbezo.www.pojo.service.reservation.ReservationParam;
import com.pelbezo.www.pojo.service.user.CustCustomerEntity;
import com.pelbezo.www.service.FootPrint.FootPrintService;
import com.pelbezo.www.service.recruit.ICustomerRecruitService;
import com.pelbezo.www.service.user.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.springframework.beans.factory.annotation.Autowired;

/** U1-U6 over Dubbo with a key from a real login; V4-V6 through the service beans. */
public class UserCentreTest extends ContextTestBase {

    /**
     * Mobile of fixture customer 9601; it is the login name and also the cache key under which
     * verify codes are read back.
     */
    static final String MOBILE = "19900009601";

    @Autowired CustCustomerService customers;
    @Autowired ICacheService cache;
    @Autowired ICustomerRecruitService recruit;
    @Autowired ICustomerSeeHouseRecordService viewings;
    @Autowired ICustomerPersonalCentralService central;
    @Autowired ICustomerHouseTransitScheduleService schedules;
    @Autowired FootPrintService footPrints;

    /**
     * Login key for customer 9601, renewed before each test; the facades take it in place of a
     * customer id.
     */
    String key;

    @Before
    public void data() {
        // Rows owned by customer 9601 are cleared by cust_id.
        for (String t : "concerned_house reservation foot_print house_transit entrustment see_house_record".split(" ")) {
            jdbc.update("DELETE FROM customer_" + t + " WHERE cust_id = 9601");
        }
        for (String t : ("cust_customer house house_sell house_rent sys_community_project community community_building"
                + " community_building_house select_item recruit_position agent service_center").split(" ")) {
            // house_sell and house_rent are keyed by house_id, so tables starting with house_ get
            // that column: house_sell becomes DELETE FROM house_sell WHERE house_id BETWEEN 9601
            // AND 9609, while house stays on id.
            jdbc.update("DELETE FROM " + t + " WHERE " + (t.startsWith("house_") ? "house_" : "") + "id BETWEEN 9601 AND 9609");
        }
        // Deletes run before the inserts in one batch so reruns do not hit duplicate rows. The
        // followed houses reuse ids per type: 9601 as type 1 is the sale house, 9602 as type 2 the
        // rental and 9601 as type 3 the project New. Position 9604 is the only invalid one, and
        // the two rentPayType items sort Q before Half.
        jdbc.batchUpdate("DELETE FROM administrative_division WHERE code LIKE 'T6%'",
                "DELETE FROM customer_transaction_schedule WHERE deal_sequence = 'T6-D1'",
                "DELETE FROM recruit_resume WHERE recruit_info_id = 9601",
                "INSERT INTO cust_customer (id, mobile, password, name) VALUES (9601, '19900009601', 'pw', 'Six')",
                "INSERT INTO house (id, title, agent_id) VALUES (9601, 'Sale', 9601), (9602, 'Rent', 9602)",
                "INSERT INTO house_sell (house_id, price) VALUES (9601, 300)",
                "INSERT INTO house_rent (house_id, price) VALUES (9602, 4000)",
                "INSERT INTO sys_community_project (id, project_name) VALUES (9601, 'New')",
                "INSERT INTO agent (id, agent_name, region_code) VALUES (9601, 'AgentA', 'T6A'), (9602, 'AgentB', 'T6A')",
                "INSERT INTO service_center (id, name, permission_area) VALUES (9601, 'Centre', 'T6B')",
                "INSERT INTO customer_concerned_house (cust_id, house_id, house_type) VALUES"
                        + " (9601, '9601', 1), (9601, '9602', 2), (9601, '9601', 3)",
                "INSERT INTO customer_reservation (cust_id, shh_id, operator) VALUES"
                        + " (9601, '9603', 'A'), (9601, '9604', 'B'), (9601, '9605', 'C')",
                "INSERT INTO customer_house_transit (deal_sequence, cust_id, shh_id) VALUES ('T6-D1', 9601, '9601')",
                "INSERT INTO customer_transaction_schedule (deal_sequence, schedule_name, schedule_time) VALUES"
                        + " ('T6-D1', 'Sign', '2024-01-01'), ('T6-D1', 'Transfer', '2024-02-01')",
                "INSERT INTO administrative_division (code, name, parent_code, level) VALUES ('T6', 'P', NULL, '1'),"
                        + " ('T61', 'C', 'T6', '2'), ('T611', 'D', 'T61', '3'), ('T612', 'X', 'T61', '3')",
                "INSERT INTO community (id, area_code, community_name) VALUES (9601, 'T611', 'Estate')",
                "INSERT INTO community_building (id, community_id, building_name) VALUES (9601, 9601, 'B1')",
                "INSERT INTO community_building_house (id, building_id, unity, room_number) VALUES"
                        + " (9601, 9601, '1', '101'), (9602, 9601, '1', '102')",
                "INSERT INTO select_item (id, code, item_code, item_name, sort) VALUES (9601, 'rentPayType', 'T1', 'Q', -2),"
                        + " (9602, 'rentPayType', 'T2', 'Half', -1)",
                "INSERT INTO recruit_position (id, city_code, position_name, operator, permission_area, is_valid) VALUES"
                        + " (9601, 'T6', 'Adviser', 'Wang', 'T6A', 1), (9602, 'T6', 'Manager', NULL, NULL, 1),"
                        + " (9603, 'T6', 'Senior Adviser', NULL, NULL, 1), (9604, 'T6', 'Clerk', NULL, NULL, 0)",
                "INSERT INTO customer_see_house_record (id, cust_id, operator) VALUES"
                        + " (9601, 9601, 'A'), (9602, 9601, 'B'), (9603, 9601, 'C')");
        // Login comes last because it needs the cust_customer row inserted above.
        key = customers.customerLogin(MOBILE, "pw");
    }

    /**
     * Sends a code through the central service and reads it back from the cache under the bare
     * mobile, so tests can submit a valid code without receiving a text.
     */
    private String sentCode() {
        central.sendMobileVerfyCode(MOBILE);
        return cache.getCache(MOBILE);
    }

    @Test
    public void followedHousesByTypeAndCancel() {
        var api = facade(ICustomerConcernedPageServiceApi.class);
        // A null type lists all three followed houses; at page size 2 that is 2 pages.
        var all = api.queryMyConcernedListPage(key, 1, 2, null);
        assertEquals(3, all.getTotal());
        assertEquals(2, all.getPages());
        var sale = api.queryMyConcernedListPage(key, 1, 10, "1").getResult().get(0);
        assertEquals("Sale", sale.getTitle());
        // Price comes back as the text 300.
        assertEquals("300", sale.getPrice());
        // Type 3 resolves the same id 9601 to the project rather than the house, so the title is
        // New.
        assertEquals("New", api.queryMyConcernedListPage(key, 1, 10, "3").getResult().get(0).getTitle());
        api.cancelConcernedHouse(key, "9602", "2");
        assertEquals(0, api.queryMyConcernedListPage(key, 1, 10, "2").getTotal());
        // An empty type also means all types: 3 minus the cancelled rental leaves 2.
        assertEquals(2, api.queryMyConcernedListPage(key, 1, 10, "").getTotal());
        refused(() -> api.queryMyConcernedListPage("nokey", 1, 10, "1"));
        refused(() -> api.cancelConcernedHouse("", "9601", "1"));
    }

    @Test
    public void entrustment() {
        var api = facade(ICustomerHouseEntrustPageServiceApi.class);
        api.sendHouseVerifyCode(MOBILE);
        // A second send right after the first is refused.
        refused(() -> api.sendHouseVerifyCode(MOBILE));
        String code = cache.getCache(MOBILE);
        // fastjson accepts the unquoted keys and single quotes used here.
        var e = JSON.parseObject("{name:'Owner',houseId:9601,mobile:19900009601,loginKey:'" + key + "'}",
                CustomerHouseEntrustmentEntity.class);
        // A wrong code is refused without saving; the same entity and code then save twice, giving
        // two entrustments for one house.
        refused(() -> api.saveHouseEntrustmentData(e, "x" + code));
        api.saveHouseEntrustmentData(e, code);
        api.saveHouseEntrustmentData(e, code);
        var page = api.queryHouseEntrustPageList(key, 1, 1);
        // Two entrustments at page size 1 make 2 pages.
        assertEquals(2, page.getTotal());
        assertEquals(2, page.getPages());
        String id = page.getResult().get(0).getId();
        var change = JSON.parseObject("{price:280,id:" + id + ",loginKey:'" + key + "'}", CustomerEntrustParamEntity.class);
        assertTrue(api.updateCustomerEntrust(change));
        assertEquals("280", api.queryEntrustDataByCustIdAndEntrustId(key, id).getPrice());
        api.cancelEntrust(id);
        api.cancelOurHouseByHouseId("9601", key);
        for (var row : api.queryHouseEntrustPageList(key, 1, 10).getResult()) {
            // After cancelling one entrustment and then the whole house, the cancelled one keeps
            // status 2 and the other gets 3, so the house-wide cancel leaves already cancelled
            // rows alone.
            assertEquals(row.getId().equals(id) ? "2" : "3", row.getStatus());
        }
        // Pay methods are grouped by select_item code and ordered by sort, so Q (-2) precedes T2
        // (-1).
        var pay = api.queryPayOffMethod().get("rentPayType");
        assertEquals("Q", pay.get(0).getName());
        assertEquals("T2", pay.get(1).getCode());
        // The lookups walk area T611 to estate 9601, then building 9601, then its second room 102.
        assertEquals("Estate", api.queryCommunityListApi("T611").get(0).getCommunityName());
        assertEquals("B1", api.queryBuildingsDataApi("9601").get(0).getBuildingName());
        assertEquals("102", api.queryBuildingUnityAndHouseApi("9601").get(1).getRoomNumber());
    }

    @Test
    public void appointmentsAndCancel() {
        var api = facade(ICustomerMyAppointmentPageServiceApi.class);
        var page = api.queryMyAppointmentList(key, 1, 2);
        // Three appointments at page size 2 make 2 pages.
        assertEquals(3, page.getTotal());
        assertEquals(2, page.getPages());
        // Cancelling the first result, operator A, leaves 2 with B now first.
        api.cancelAppointment(page.getResult().get(0).getId());
        page = api.queryMyAppointmentList(key, 1, 10);
        assertEquals(2, page.getTotal());
        assertEquals("B", page.getResult().get(0).getOperator());
    }

    @Test
    public void personalInfoAndDetail() {
        var api = facade(ICustomerPersonCentralPageServiceApi.class);
        assertEquals("Six", api.queryPersonalInfo(key).getName());
        // Two footprints are added here, as the fixture inserts none.
        jdbc.update("INSERT INTO customer_foot_print (cust_id, type, house_id) VALUES (9601, '1', '9601'), (9601, '2', '9602')");
        var detail = api.queryPersonalDetailInfo(key);
        // Counts come from the fixture: 3 followed houses, 3 appointments and the 2 footprints
        // just added.
        assertEquals(3, detail.getConcernedCount());
        assertEquals(3, detail.getConcernedHouseList().size());
        assertEquals(3, detail.getReservationCount());
        assertEquals(2, detail.getFootprintCount());
        var deal = detail.getTransitScheduleList().get(0);
        // Deal T6-D1 carries its schedules in order, Sign then Transfer, and house 9601 as a map
        // whose title is Sale.
        assertEquals("Transfer", deal.getScheduleEntity().get(1).getScheduleName());
        assertEquals("Sale", deal.getTransitHouseEntity().get("title"));
    }

    @Test
    public void divisions() {
        var api = facade(ICustomerPersonCentralPageServiceApi.class);
        assertTrue(api.queryAllPrivinceDataList().stream().anyMatch(d -> "T6".equals(d.getCode())));
        assertEquals("C", api.queryCityAreaListByPrivinceCode("T6").get(0).getName());
        assertEquals("T612", api.queryCountryAreaListByCityCode("T61").get(1).getCode());
        // The full list holds all four T6 codes across the three levels.
        assertEquals(4, api.queryAllAreaList().stream().filter(d -> d.getCode().startsWith("T6")).count());
    }

    @Test
    public void footprints() {
        var api = facade(ICustomerPersonCentralPageServiceApi.class);
        // Each entry is type:houseId; 3:9601 becomes {type:3,houseId:9601,key:...} with the login
        // key.
        for (String s : "1:9601 2:9602 3:9601 1:9602".split(" ")) {
            assertTrue(api.saveFootPrint(JSON.parseObject("{type:" + s.charAt(0) + ",houseId:" + s.substring(2) + ",key:'" + key + "'}",
                    FootPrintToSaveEntity.class)));
        }
        assertEquals(4L, (long) api.queryFootPrintCountByCustId(key).getFooPrintCount());
        // Type 1 holds 9601 and 9602, so page size 1 gives 2 pages.
        var sale = api.queryFootPrintByCustId(key, "1", 1, 1);
        assertEquals(2, sale.getTotal());
        assertEquals(2, sale.getPages());
        // Type 2 resolves 9602 against the rental, priced 4000.
        assertEquals("4000", api.queryFootPrintByCustId(key, "2", 1, 10).getResult().get(0).getPrice());
        var fresh = api.queryFootPrintByCustId(key, "3", 1, 10).getResult().get(0);
        assertEquals("New", fresh.getTitle());
        assertTrue(api.deleteFootPrint(fresh.getId()));
        assertEquals(3L, (long) api.queryFootPrintCountByCustId(key).getFooPrintCount());
        assertEquals(0, api.queryFootPrintByCustId(key, "3", 1, 10).getTotal());
        // An empty type is refused here, unlike the followed-house list where it means all types;
        // a footprint with no fields is refused too.
        refused(() -> api.queryFootPrintByCustId(key, "", 1, 10));
        refused(() -> api.saveFootPrint(new FootPrintToSaveEntity()));
    }

    @Test
    public void requestsKeepTheirOwnCacheEntryAndPaging() {
        // Customer id, page and size concatenate to 9601115 in both calls; totals of 1 and 0 show
        // the two requests are not answered from one result.
        assertEquals(1, schedules.queryHouseTransitScheculeDataList("9601", 1, 15).getTotal());
        assertEquals(0, schedules.queryHouseTransitScheculeDataList("96011", 1, 5).getTotal());
        // A bad key is refused on the bean directly as well.
        refused(() -> footPrints.queryFootPrintByCustId("nokey", "1", 1, 1));
        assertEquals(4, central.queryAllAreaList().stream().filter(d -> d.getCode().startsWith("T6")).count());
    }

    @Test
    public void recruitPositions() {
        var query = JSON.parseObject("{cityCode:'T6'}", CustomerRecruitQueryParam.class);
        // Only the three valid T6 positions count, 2 pages at size 2, with Senior Adviser first.
        var page = recruit.queryRecruitPositionDataWithPage(query, 1, 2);
        assertEquals(3, page.getTotal());
        assertEquals(2, page.getPages());
        assertEquals("Senior Adviser", page.getResult().get(0).getPositionName());
        query.setPositionName("Adviser");
        // Adviser matches both Adviser and Senior Adviser, so the name filter matches part of a
        // name.
        assertEquals(2, recruit.queryRecruitPositionDataForApp(query).size());
        query.setPositionName("Clerk");
        // A filter that matches only the invalid Clerk gives null rather than an empty page; the
        // invalid position's detail is null too.
        assertNull(recruit.queryRecruitPositionDataWithPage(query, 1, 2));
        assertEquals("T6A", recruit.queryPositionDetailList("9601").getPermissionArea());
        assertNull(recruit.queryPositionDetailList("9604"));
    }

    @Test
    public void sendCv() {
        var cv = JSON.parseObject("{recruitInfoId:9601,verifyCode:'000000',mobile:19900009601}", CustCurriculumVitaeEntity.class);
        // Message 1004 before any code has been sent, 1003 for a wrong code.
        assertEquals("1004", assertThrows(RuntimeException.class, () -> recruit.saveResumeInfo(cv)).getMessage());
        String code = sentCode();
        cv.setVerifyCode(code + "9");
        assertEquals("1003", assertThrows(RuntimeException.class, () -> recruit.saveResumeInfo(cv)).getMessage());
        cv.setVerifyCode(code);
        cv.setRecruitInfoId(9604L);
        // A correct code for the invalid position 9604 is still refused.
        refused(() -> recruit.saveResumeInfo(cv));
        cv.setRecruitInfoId(9601L);
        recruit.saveResumeInfo(cv);
        // The saved resume copies operator and permission_area from position 9601; the fixture's
        // delete leaves one row for queryForObject.
        assertEquals("Wang|T6A", jdbc.queryForObject("SELECT CONCAT(operator, '|', permission_area) FROM recruit_resume"
                + " WHERE recruit_info_id = 9601", String.class));
    }

    @Test
    public void viewingRecordsAndComment() {
        var page = viewings.queryAllCustomerSeeHouseRecord("9601", 1, 2);
        assertEquals(3, page.getTotal());
        assertEquals(2, page.getPages());
        // Records come newest id first: C, B, A.
        assertEquals("C", page.getResult().get(0).getOperator());
        viewings.saveSeeHouseRecordComments("Good", "9602");
        var rows = viewings.queryAllCustomerSeeHouseRecord("9601", 1, 10).getResult();
        // In that order row 1 is record 9602, the one just commented, and row 0 (9603) stays
        // without a comment.
        assertEquals("Good", rows.get(1).getVisterEvaluate());
        assertNull(rows.get(0).getVisterEvaluate());
    }

    @Test
    public void passwordAndProfile() {
        // A wrong old password and the unknown customer 9609 are refused; after the change the
        // password reads back as new.
        refused(() -> central.modifyCustomerPassword("9601", "wrong", "new"));
        refused(() -> central.modifyCustomerPassword("9609", "pw", "new"));
        central.modifyCustomerPassword("9601", "pw", "new");
        assertEquals("new", central.queryPersonalInfo("9601").getPassword());
        // Name alone is refused; the full profile with address codes, sex, birthday and mobile is
        // accepted.
        refused(() -> central.updateCustCustomerInfo(JSON.parseObject("{id:9601,name:'Renamed'}", CustCustomerEntity.class)));
        central.updateCustCustomerInfo(JSON.parseObject("{id:9601,proviceCode:'T6',cityCode:'T61',areaCode:'T611',address:'Road',name:'Renamed',"
                + "sex:1,birthday:'2000-01-01',mobile:19900009601}", CustCustomerEntity.class));
        var info = central.queryPersonalInfo("9601");
        assertEquals("Renamed", info.getName());
        assertEquals("T611", info.getAreaCode());
    }

    @Test
    public void bookingAgentsAndMaintainer() {
        var p = JSON.parseObject("{custId:9601,shhId:9601,maintainId:9601,msg:'x',mobile:19900009601}", ReservationParam.class);
        // The lambda reads p at each call, so every refused(book) checks the fields as set just
        // before it.
        ThrowingRunnable book = () -> central.saveReservationWatchHouse(p);
        // Refused first with no type, then with type 0 and the code x, then with a sent code but
        // type 2, then with maintainer 9609, for which no agent or service_center row exists.
        refused(book);
        p.setType("0");
        refused(book);
        p.setMsg(sentCode());
        p.setType("2");
        refused(book);
        p.setType("0");
        p.setMaintainId("9609");
        refused(book);
        p.setMaintainId("9601");
        assertTrue(central.saveReservationWatchHouse(p));
        // The identical booking is refused a second time.
        refused(book);
        p.setShhId("9602");
        p.setType("1");
        assertTrue(central.saveReservationWatchHouse(p));
        // Type 1 with maintainer 9601 takes operator and area from service_center 9601, not from
        // agent 9601.
        assertEquals("Centre|T6B", jdbc.queryForObject("SELECT CONCAT(operator, '|', permission_area) FROM customer_reservation"
                + " WHERE shh_id = '9602' AND cust_id = 9601", String.class));
        // Type 1 lists AgentA; type 2 lists none.
        assertEquals("AgentA", central.queryMyselfAgentList("9601", "1", 1, 10).getResult().get(0).getAgentName());
        assertEquals(0, central.queryMyselfAgentList("9601", "2", 1, 10).getTotal());
        // The maintainer of house 9602 is its agent, AgentB.
        assertEquals("AgentB", central.queryMaintainInfoByShhId("9602").get("name"));
        refused(() -> central.queryMaintainInfoByShhId(""));
    }

    @Test
    public void transitSchedules() {
        // Two identical calls must return the same deal and schedules.
        for (int i = 0; i < 2; i++) {
            var deal = schedules.queryHouseTransitScheculeDataList("9601", 1, 10).getResult().get(0);
            assertEquals("T6-D1", deal.getDealSequence());
            assertEquals("Transfer", deal.getScheduleEntity().get(1).getScheduleName());
        }
        assertEquals(2, schedules.queryTransitScheculeDataList("T6-D1").size());
    }
}
