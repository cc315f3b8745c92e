/*
 * Drives pay through the facade against LdSdkManger's scripted adult flag and charge answer. It
 * checks the PaymentResultListener events and the counters and tracking that payment leaves in
 * preferences and the log. Two further tests check PayTarget's text round trip and RSAUtil's
 * signature check on their own. Every test starts with a non-adult player whose charges come back
 * unpaid.
 */
package com.talletra.rangers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.client.AndroidSdk;
import com.ld.sdk.LdSdkManger;
import com.talletra.rangers.pay.RSAUtil;
import com.talletra.rangers.wxapi.PayTarget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

/** pay through LD's charge view, and the payment helpers PayTarget and RSAUtil. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private Host host;

    @Before
    public void start() throws Exception {
        host = new Host();
        // Reset for every test, because LdSdkManger is a single shared instance that outlives each
        // Host.
        LdSdkManger.getInstance().setAdult(false);
        LdSdkManger.getInstance().setChargeAnswer(LdSdkManger.CHARGE_UNPAID);
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void payFailsForAnUnknownBillAMinorOrAChargeNotPaid() throws Exception {
        host.login();
        // Bill 99 is unknown, and bill 1 then fails for a minor, matching the three failure cases
        // the test name lists.
        host.facade.pay(99);
        assertEquals("onPaymentFail 99", host.next());
        host.facade.pay(1);
        assertEquals("onPaymentFail 1", host.next());

        LdSdkManger.getInstance().setAdult(true);
        // Login runs again after the flag changes, before the unpaid charge and then the cancelled
        // charge each fail.
        host.login();
        host.facade.pay(1);
        assertEquals("onPaymentFail 1", host.next());
        LdSdkManger.getInstance().setChargeAnswer(LdSdkManger.CHARGE_CANCELLED);
        host.facade.pay(1, "chest");
        assertEquals("onPaymentFail 1", host.next());
        // No failed path may add to the success counter in preferences.
        assertEquals(0, AndroidSdk.getInteger("pay_success_times", 0));
    }

    @Test
    public void paidChargeReachesTheGameAndIsTracked() throws Exception {
        LdSdkManger.getInstance().setAdult(true);
        LdSdkManger.getInstance().setChargeAnswer(LdSdkManger.CHARGE_PAID);
        host.login();
        host.facade.pay(1);
        // The order id is the fixed prefix plus 17 word characters, and the purchase token is
        // empty, which leaves a trailing space.
        assertTrue(host.next().matches("onPaymentSuccess 1 1001274thunder\\w{17} "));
        host.facade.pay(2, "chest");
        // Two spaces, because the empty purchase token sits between the order id and the payload.
        assertTrue(host.next().matches("onPaymentSuccessWithPayload 2 1001274thunder\\w{17}  chest"));

        assertEquals(2, AndroidSdk.getInteger("pay_success_times", 0));
        // total_paid_revenue must reach 3600 across the two paid bills.
        assertEquals(3600f, AndroidSdk.getFloat("total_paid_revenue", 0), 0);
        // The "track " prefix is the form in which AndroidSdk's track helpers log, one
        // iap_purchased line for each paid charge.
        assertEquals(2, ShadowLog.getLogsForTag("SdkLog").stream()
                .filter(log -> log.msg.startsWith("track iap_purchased")).count());
        assertTrue(ShadowLog.getLogsForTag("SdkLog").stream().anyMatch(log -> log.msg.startsWith("track paid")));
    }

    @Test
    public void payTargetReadsBackWhatItWrote() {
        PayTarget written = new PayTarget();
        written.orderId = "order-1";
        written.payload = "chest";
        written.billId = "2";
        written.title = "300 Diamonds";
        written.price = 6.6;
        written.method = "thunder";
        written.feeValue = 660;
        written.purchaseToken = "";

        PayTarget used = new PayTarget();
        // The stale token on the reading side must be overwritten by the empty written one for the
        // two strings to match.
        used.purchaseToken = "old-token";
        used.getPayTarget(written.toString());
        assertEquals(written.toString(), used.toString());
        // price must survive the text round trip as the same double.
        assertEquals(6.6, used.price, 0);
    }

    @Test
    public void rsaUtilVerifiesAPssSignatureOverUtf8Text() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        // Non-ASCII text checks that RSAUtil verifies over the UTF-8 bytes, as the signer did.
        String data = "{\"orderId\":\"order-1\",\"title\":\"300 钻石 · Diamants\"}";
        // PSS signatures are randomized, so they can be tested only by verifying them, not by
        // comparing signatures.
        Signature signer = Signature.getInstance("SHA256withRSA/PSS");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        String sign = Base64.getEncoder().encodeToString(signer.sign());

        // getEncoded gives X.509 SubjectPublicKeyInfo bytes, which getPublicKey must accept in
        // Base64.
        String key = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        assertTrue(RSAUtil.verify(data, RSAUtil.getPublicKey(key), sign));
        // Changing one number in the text must make the same signature fail.
        assertFalse(RSAUtil.verify(data.replace("300", "3000"), RSAUtil.getPublicKey(key), sign));
    }
}
