/*
 * Integration tests for customer accounts, driven through the home-page and user-centre facades
 * and, for the map-based methods, through the UserRegisterService bean directly. Each test starts
 * with its test mobiles removed from cust_customer, reads SMS codes straight from the cache under
 * the mobile, and judges a login key by asking the user centre for the profile behind it. The
 * third-party test points the service's provider URL at a local sign-in server started by
 * ThirdPartySignInStub and puts the URL back afterwards.
 */
package com.pelbezo.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelbezo.stub.ThirdPartySignInStub;
import com.pelbezo.wapi.IHomePageServiceApi;
import com.pelbezo.wapi.usercentral.ICustomerPersonCentralPageServiceApi;
import com.pelbezo.wutils.redis.ICacheService;
import com.pelbezo.www.global.WebGlobal;
import com.pelbezo.www.pojo.service.user.CustCustomerEntity;
import com.pelbezo.www.pojo.service.user.CustCustomerInsertBingdingParam;
import com.pelbezo.www.pojo.service.user.CustCustomerParam;
import com.pelbezo.www.pojo.service.user.CustCustomerUpdateBingdingParam;
import com.pelbezo.www.service.user.UserRegisterService;
import com.sun.net.httpserver.HttpServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

/** H5 register, H6 log in and out, H7 profile and password, H8 third-party sign-in, V8 UserRegisterService. */
public class AccountTest extends ContextTestBase {

    /**
     * Both numbers match the LIKE pattern in data(), so every test starts without customers on
     * them.
     */
    static final String M1 = "19940000001", M2 = "19940000002";

    @Autowired
    ICacheService cache;

    /**
     * The account service seen as UserRegisterService; thirdParty rewrites its provider URL by
     * reflection.
     */
    @Autowired
    UserRegisterService userRegisterService;

    IHomePageServiceApi home;

    ICustomerPersonCentralPageServiceApi centre;

    @Before
    public void data() {
        home = facade(IHomePageServiceApi.class);
        centre = facade(ICustomerPersonCentralPageServiceApi.class);
        // Removes customers on any mobile beginning 1994000000 left by earlier runs.
        jdbc.update("DELETE FROM cust_customer WHERE mobile LIKE '1994000000%'");
    }

    void register(String mobile, String password) {
        CustCustomerParam param = new CustCustomerParam();
        param.setMobile(mobile);
        param.setPassword(password);
        // Registration must report success, so calling this helper on a taken mobile fails the
        // enclosing step.
        assertTrue(home.saveCustCustomer(param));
    }

    /** Sends a code to the mobile and reads it back where the stand-in keeps it. */
    String code(String mobile) {
        home.sendMobileMsgVerfyCode(mobile);
        // Reads the cache entry keyed by the mobile, the same one mobileMsgCheck compares with.
        return cache.getCache(mobile);
    }

    String mobileOf(String key) {
        // A key counts as valid when the user centre returns a profile for it; this reads that
        // profile's mobile.
        return centre.queryPersonalInfo(key).getMobile();
    }

    /** H5: mobile taken?, send and check a code, save the customer. */
    @Test
    public void register() {
        assertFalse(home.checkMobileIsExist(M1));
        String code = code(M1);
        assertTrue(home.mobileMsgCheck(M1, code));
        register(M1, "pw");
        assertTrue(home.checkMobileIsExist(M1));
        // Reads the stored row with SQL rather than through the service.
        assertEquals("pw", jdbc.queryForObject("SELECT password FROM cust_customer WHERE mobile = ?", String.class, M1));
    }

    /** H6: password and code logins give keys that work in the user centre until logout. */
    @Test
    public void loginKeyWorksUntilLogout() {
        register(M1, "pw");
        String key = home.userLogin(M1, "pw");
        assertTrue(key.startsWith(WebGlobal.CUSTOMER_LOGIN_COOKIES_ID));
        assertEquals(M1, mobileOf(key));
        // Each login creates its own key, so key2 is separate from key.
        String key2 = home.mobileLogin(M1, code(M1));
        assertTrue(home.userLoginout(key));
        // After logout the deleted key is refused, while key2 below still resolves to M1.
        refused(() -> centre.queryPersonalInfo(key));
        assertEquals(M1, mobileOf(key2));
    }

    /** Refusals: taken mobile, repeated code, wrong password, unknown mobile, wrong code, bad key. */
    @Test
    public void refusals() {
        register(M1, "pw");
        refused(() -> register(M1, "other"));
        code(M1);
        // A second send straight after the first is refused by the code service.
        refused(() -> home.sendMobileMsgVerfyCode(M1));
        assertFalse(home.mobileMsgCheck(M1, "x"));
        // M2 has no cached code and the given code is null; the check still returns false instead
        // of throwing.
        assertFalse(home.mobileMsgCheck(M2, null));
        refused(() -> home.userLogin(M1, "wrong"));
        // An unknown mobile gets the same refusal as a wrong password.
        refused(() -> home.userLogin(M2, "pw"));
        refused(() -> home.mobileLogin(M1, "x"));
        // A valid code does not log in a mobile that has no customer.
        refused(() -> home.mobileLogin(M2, code(M2)));
        // An empty key lacks the login prefix, so logout reports false without touching the cache.
        assertFalse(home.userLoginout(""));
        refused(() -> centre.queryPersonalInfo(""));
    }

    /** H7: the profile changes; a reset password replaces the old one. */
    @Test
    public void profileAndPasswordReset() {
        register(M1, "pw");
        CustCustomerEntity me = centre.queryPersonalInfo(home.userLogin(M1, "pw"));
        CustCustomerEntity change = new CustCustomerEntity();
        change.setId(me.getId());
        change.setName("新名");
        change.setAddress("福田");
        // Only id, name and address are set on the change.
        assertTrue(home.updateUserInfo(change));
        assertTrue(home.updateCustomerPwdByMobile(M1, "new"));
        // Unregistered M2 matches no row, so the reset reports false.
        assertFalse(home.updateCustomerPwdByMobile(M2, "new"));
        refused(() -> home.userLogin(M1, "pw"));
        CustCustomerEntity after = centre.queryPersonalInfo(home.userLogin(M1, "new"));
        assertEquals("新名", after.getName());
        assertEquals("福田", after.getAddress());
        // The profile update left the mobile as it was.
        assertEquals(M1, after.getMobile());
    }

    /** H8: an unbound provider account logs in after binding to a mobile, then to the changed one. */
    @Test
    public void thirdParty() throws Exception {
        // Port 0 lets the system pick a free port, read back from the server's address.
        HttpServer stub = ThirdPartySignInStub.start(0);
        // Keeps the configured URL so the finally block can restore it for later tests.
        Object service = ReflectionTestUtils.getField(userRegisterService, "thirdpartyBaseUrl");
        ReflectionTestUtils.setField(userRegisterService, "thirdpartyBaseUrl",
                "http://127.0.0.1:" + stub.getAddress().getPort());
        try {
            register(M2, "pw");
            // M2 exists but the provider account is bound to no one yet, so login returns null
            // rather than a key.
            assertNull(home.thirdPartyLogin("qq-code", "1"));
            CustCustomerInsertBingdingParam bind = new CustCustomerInsertBingdingParam();
            bind.setCode("qq-code");
            bind.setNumType("1");
            bind.setMobile(M1);
            bind.setMsgCode("x");
            // A wrong code is refused before any provider exchange or binding.
            refused(() -> home.thirdPartyBing(bind));
            bind.setMsgCode(code(M1));
            // M1 is unregistered, so binding creates the customer for it.
            Map<String, Object> bound = home.thirdPartyBing(bind);
            assertEquals(M1, mobileOf((String) bound.get("redisKey")));
            assertEquals(M1, mobileOf(home.thirdPartyLogin("qq-code", "1")));
            // Bindings are per numType, so the same code under type 2 finds no customer.
            assertNull(home.thirdPartyLogin("qq-code", "2"));
            // A second bind of an already bound account is refused even with a valid code.
            refused(() -> home.thirdPartyBing(bind));
            // An empty provider code is refused rather than returning null.
            refused(() -> home.thirdPartyLogin("", "1"));
            CustCustomerUpdateBingdingParam change = new CustCustomerUpdateBingdingParam();
            change.setCode("qq-code");
            change.setNumType("1");
            change.setMobile(M2);
            change.setMsgCode(code(M2));
            // updateBingding moves the account from M1 to the existing M2 and returns a key for
            // M2.
            assertEquals(M2, mobileOf(home.updateBingding(change)));
            assertEquals(M2, mobileOf(home.thirdPartyLogin("qq-code", "1")));
            // Binding reuses M2's existing row, so its password is untouched.
            assertEquals("pw", jdbc.queryForObject("SELECT password FROM cust_customer WHERE mobile = ?", String.class, M2));
        } finally {
            // Restored in finally so a failed assertion still leaves the bean as configured.
            ReflectionTestUtils.setField(userRegisterService, "thirdpartyBaseUrl", service);
            stub.stop(0);
        }
    }

    /** V8: the map forms register and update; send and check a code. */
    @Test
    public void userRegisterService() {
        // The map keys are the property names that the JSON round trip in userRegister maps onto.
        assertTrue(userRegisterService.userRegister(Map.of("mobile", M1, "password", "pw", "name", "甲")));
        assertTrue(userRegisterService.queryIsExistMobile(M1));
        Long id = jdbc.queryForObject("SELECT id FROM cust_customer WHERE mobile = ?", Long.class, M1);
        // id selects the row; name is the one field changed.
        assertTrue(userRegisterService.updateCustCustomer(Map.of("id", id, "name", "乙")));
        assertEquals("乙", jdbc.queryForObject("SELECT name FROM cust_customer WHERE id = ?", String.class, id));
        userRegisterService.sendMessage(M2);
        // The code sent by sendMessage is read from the cache under M2.
        assertTrue(userRegisterService.userMobileCheck(M2, cache.getCache(M2)));
        assertFalse(userRegisterService.userMobileCheck(M2, "x"));
    }
}
