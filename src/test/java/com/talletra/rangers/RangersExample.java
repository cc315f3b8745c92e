/*
 * Runs each facade job against one Host in a fixed order, so later calls see the state earlier
 * ones leave: me() follows login, the ads follow initGroMore, and the process checks come last.
 * Calls that answer through the host's callback (isLogin, pay, query) are each followed by
 * host.next(), which returns that answer; the other calls return or show their result directly.
 */
package com.talletra.rangers;

import android.os.Process;
import android.view.ViewGroup;

import com.sdk.SdkConfig;
import com.talletra.rangers.pay.RSAUtil;
import com.talletra.rangers.wxapi.PayTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

/**
 * The start: does the host core's part (Host) and calls each job of the plug-in once, printing what
 * comes back. It asserts nothing and the normal test run leaves it out; README tells how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class RangersExample {

    @Test
    public void run() throws Exception {
        Host host = new Host();
        RangersFacade facade = host.facade;
        print("config", facade.getConfig());
        print("payment datas", facade.getPaymentDatas());
        print("payment data 1", facade.getPaymentData(1));

        facade.initGroMore();
        print("login", host.login());
        print("me", facade.me());
        facade.isLogin();
        print("isLogin", host.next());
        facade.pay(1);
        print("pay 1", host.next());
        facade.pay(2, "chest");
        print("pay 2 with payload", host.next());
        // Runs before any order is added to the backend, so GameBackend answers an empty data
        // array for this user.
        facade.query(0);
        print("query (no unconfirmed orders yet)", host.next());

        facade.showFullAd("947281031", host.adListener());
        facade.showRewardAd("947281045", host.adListener());
        print("hasRewardAd", facade.hasRewardAd("947281045"));
        facade.showBanner(new SdkConfig.AdEntity.PlacementEntity("947281060"), 0);
        // The same banner ViewGroup is read again after closeBanner; getVisibility prints View's
        // int constant (0 visible, 4 invisible, 8 gone).
        ViewGroup banner = host.activity.getWindow().getDecorView().findViewWithTag("ad_banner");
        print("banner views", banner.getChildCount());
        facade.closeBanner();
        print("banner visibility after close", banner.getVisibility());

        facade.reportUser("1", "Server 1", "r9", "Ranger", "knight", "12", "300", "Wolves", 3, 4500);
        facade.logout();
        print("me after logout", facade.me());

        PayTarget target = new PayTarget();
        target.orderId = "order-1";
        target.price = 6.6;
        PayTarget read = new PayTarget();
        // Reads target's toString output back into a fresh PayTarget, so the printed pair shows
        // whether the round trip keeps orderId and price.
        read.getPayTarget(target.toString());
        print("PayTarget", target + " -> " + read);

        // A fresh 2048-bit RSA pair signs the UTF-8 text; the X.509-encoded public key and the
        // signature both go to RSAUtil as Base64, the form its getPublicKey and verify take here.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        Signature signer = Signature.getInstance("SHA256withRSA/PSS");
        signer.initSign(keys.getPrivate());
        signer.update("300 钻石".getBytes(StandardCharsets.UTF_8));
        String sign = Base64.getEncoder().encodeToString(signer.sign());
        String key = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        print("RSAUtil.verify", RSAUtil.verify("300 钻石", RSAUtil.getPublicKey(key), sign));

        facade.onQuit();
        print("process ended by onQuit", ShadowProcess.wasKilled(Process.myPid()));
        // ShadowProcess records kills instead of ending the JVM; clearing here makes the next
        // print reflect onDestroy alone.
        ShadowProcess.clearKilledProcesses();
        facade.onDestroy(host.activity);
        print("process ended by onDestroy", ShadowProcess.wasKilled(Process.myPid()));
        host.stop();
    }

    private static void print(String what, Object value) {
        // String concatenation prints a null value as "null", which is what me() gives after
        // logout.
        System.out.println(what + ": " + value);
    }
}
