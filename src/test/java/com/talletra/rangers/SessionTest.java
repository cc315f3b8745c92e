/*
 * Each test gets a new Host from @Before, and creating it initialises LD with the manifest key, as
 * the first test asserts; @After stops it. Tests act through host.facade and check either the
 * callback answer read with host.next() or the state left in the LdSdkManger singleton and in the
 * GameBackend behind the list URL.
 */
package com.talletra.rangers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Process;

import com.ld.sdk.LdGameInfo;
import com.ld.sdk.LdSdkManger;
import com.ld.sdk.account.api.InitCallBack;
import com.norvomex.net.OkHttpClientUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.util.Map;

/** The start, the shipped config and the sign-in and session calls, through RangersFacade. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private Host host;

    @Before
    public void start() throws Exception {
        host = new Host();
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void startInitialisesLdWithTheManifestKeyAndServesTheShippedConfig() throws Exception {
        assertEquals("ld-sample-app-key-0001", LdSdkManger.getInstance().getAppKey());
        assertEquals("1001274", host.facade.getConfig().getString("appId"));
        assertEquals(3, host.facade.getPaymentDatas().length());
        JSONObject fee = host.facade.getPaymentData(2);
        assertEquals(3000, fee.getInt("feeValue"));
        assertEquals("300 Diamonds", fee.getString("title"));
        // An id that is not in the shipped payment data gives null rather than throwing.
        assertNull(host.facade.getPaymentData(99));
    }

    @Test
    public void loginSignsInToLdAndTheBackend() throws Exception {
        // isNewUser is true because the backend has not yet seen this unionid; me() carries LD's
        // uid as unionId and the backend's uuid as openId.
        assertEquals("onLogSuccess", host.login());
        JSONObject user = host.facade.me();
        String uid = LdSdkManger.getInstance().getUserInfo().uid;
        assertEquals(uid, user.getString("unionId"));
        assertTrue(user.getBoolean("isNewUser"));

        // A second login sends the same unionid, so GameBackend.login returns the stored uuid
        // (same openId) with isNewUser false.
        assertEquals("onLogSuccess", host.login());
        assertEquals(user.getString("openId"), host.facade.me().getString("openId"));
        assertFalse(host.facade.me().getBoolean("isNewUser"));

        // Signing out in LD calls loginLogout on the LoginCallBack saved at login, which the
        // facade reports as onSwitchAccount.
        LdSdkManger.getInstance().logout();
        assertEquals("onSwitchAccount", host.next());
    }

    @Test
    public void loginFailsWhenLdOrTheBackendFails() throws Exception {
        InitCallBack ignored = new InitCallBack() {
            public void onSuccess() { }
            public void onFail(String msg) { }
        };
        // An empty key leaves LD's appKey null, so showLoginView answers loginFail and the facade
        // reports onLogFailed; the init callbacks are not checked.
        LdSdkManger.getInstance().init(host.activity, "", ignored);
        assertEquals("onLogFailed", host.login());

        // Restores the key so the next two failures come from the backend rather than LD.
        LdSdkManger.getInstance().init(host.activity, "ld-sample-app-key-0001", ignored);
        // The backend serves only the /api/list context, so a list URL ending in /none gets a 404
        // from HttpServer and login fails.
        System.setProperty(OkHttpClientUtil.LIST_URL_PROPERTY, host.backend.listUrl().replace("/api/list", "/none"));
        assertEquals("onLogFailed", host.login());
        // With the URL restored, stopping the server makes the connection itself fail; me() stays
        // null because no login in this test succeeded.
        System.setProperty(OkHttpClientUtil.LIST_URL_PROPERTY, host.backend.listUrl());
        host.backend.stop();
        assertEquals("onLogFailed", host.login());
        assertNull(host.facade.me());
    }

    @Test
    public void meLogoutAndIsLoginFollowTheSession() throws Exception {
        host.facade.isLogin();
        // Before any login LD reports not signed in, so the answer is false.
        assertEquals("onPreLogState false", host.next());
        host.login();
        host.facade.isLogin();
        assertEquals("onPreLogState true", host.next());
        host.facade.logout();
        assertNull(host.facade.me());
        host.facade.isLogin();
        assertEquals("onPreLogState false", host.next());
    }

    @Test
    public void queryReportsTheUnconfirmedOrdersOfTheSignedInUser() throws Exception {
        host.login();
        String uuid = host.facade.me().getString("openId");
        // The order added for another uuid must not appear, since query asks only for the
        // signed-in user's openId. The answer lists payId, orderId and purchaseToken in that
        // order, giving "2 order-7 token-7".
        host.backend.addUnconfirmedOrder(uuid, "order-7", "2", "token-7");
        host.backend.addUnconfirmedOrder("someone-else", "order-8", "3", "token-8");
        host.facade.query(0);
        assertEquals("onPaymentSuccess 2 order-7 token-7", host.next());
    }

    @Test
    public void reportUserEntersTheRoleInLd() throws Exception {
        host.login();
        host.facade.reportUser("s1", "Server 1", "r9", "Ranger", "knight", "12", "300", "Wolves", 3, 4500);
        LdGameInfo game = LdSdkManger.getInstance().getGameInfo();
        // vipLevel and powerNum are ints, so they are prefixed with "" to join as strings; each
        // value must reach LD in the argument order given to reportUser.
        assertEquals("s1|Server 1|r9|Ranger|knight|12|300|Wolves|3|4500",
                String.join("|", game.serverId, game.serverName, game.roleId, game.roleName, game.roleType,
                        game.level, game.money, game.partyName, "" + game.vipLevel, "" + game.powerNum));
    }

    @Test
    public void onQuitEndsTheProcessWhenLdsExitViewAnswersZero() {
        // The stub's showExitView always answers code 0; clearing first makes the assertion depend
        // only on this call.
        ShadowProcess.clearKilledProcesses();
        host.facade.onQuit();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void onDestroyFinishesStoppedActivitiesAndEndsTheProcess() throws Exception {
        ShadowProcess.clearKilledProcesses();
        // A second activity is taken through pause and stop while host.activity stays resumed;
        // onDestroy must finish only the stopped one and still end the process.
        ActivityController<Activity> stopped = Robolectric.buildActivity(Activity.class).setup().pause().stop();
        markStoppedAsThePlatformDoes(stopped.get());
        host.facade.onDestroy(host.activity);
        assertTrue(stopped.get().isFinishing());
        assertFalse(host.activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Robolectric keeps the ActivityThread's record of an activity but not its stopped flag, which the platform sets. */
    private static void markStoppedAsThePlatformDoes(Activity activity) throws Exception {
        // ActivityThread and its mActivities map are hidden platform members reached by
        // reflection; a field name that is not there throws NoSuchFieldException and fails the
        // test.
        Class<?> thread = Class.forName("android.app.ActivityThread");
        Field records = thread.getDeclaredField("mActivities");
        records.setAccessible(true);
        for (Object record : ((Map<?, ?>) records.get(thread.getMethod("currentActivityThread").invoke(null))).values()) {
            Field activityField = record.getClass().getDeclaredField("activity");
            activityField.setAccessible(true);
            // Matches by identity, so only the record of the given activity is marked and the
            // record of host.activity keeps stopped false.
            if (activityField.get(record) == activity) {
                Field stoppedField = record.getClass().getDeclaredField("stopped");
                stoppedField.setAccessible(true);
                stoppedField.setBoolean(record, true);
            }
        }
    }
}
