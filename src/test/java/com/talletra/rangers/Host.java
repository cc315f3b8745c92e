/*
 * Sets up everything a test needs, in the order the plug-in expects. It points OkHttpClientUtil at
 * the local backend, sets SdkEnv's Activity and loads SdkConfig. It then calls onCreate,
 * sdkInitialized and onPrivacyPolicyAgreed with listeners that record what they get. Every
 * callback from a Builder listener or an AdListener lands in one queue, which tests drain in order
 * through next.
 */
package com.talletra.rangers;

import android.app.Activity;

import com.android.client.AdListener;
import com.android.client.AndroidSdk;
import com.android.common.SdkEnv;
import com.norvomex.net.OkHttpClientUtil;
import com.sdk.SdkConfig;

import org.robolectric.Robolectric;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import backend.GameBackend;

/**
 * Does the part of the SDK's host core, which is no part of this project: starts the backend
 * stand-in on loopback, creates the game's Activity, hands the shipped config to SdkConfig and to
 * the plug-in, and prints and keeps every callback the plug-in gives back.
 */
class Host {
    final GameBackend backend = new GameBackend();
    /**
     * setup drives the Activity through create, start and resume, so its window and decor view
     * exist for banners.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final RangersFacade facade = new RangersFacade();
    /**
     * Unbounded and thread-safe, so callbacks on network threads can add events while the test
     * thread polls.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    Host() throws Exception {
        // Set before anything else, so that every request the facade builds reads the local
        // backend's URL.
        System.setProperty(OkHttpClientUtil.LIST_URL_PROPERTY, backend.listUrl());
        // Set before onCreate, because preferences and ad loading reach the Activity through
        // SdkEnv.
        SdkEnv.setActivity(activity);
        SdkConfig config = SdkConfig.load(activity);
        AndroidSdk.Builder builder = new AndroidSdk.Builder();
        builder.wxLoginListener = new AndroidSdk.WxLoginListener() {
            public void onLogSuccess() { event("onLogSuccess"); }
            public void onLogFailed(String msg) { event("onLogFailed"); }
            public void onWXUninstall() { event("onWXUninstall"); }
            // Arguments go into the event text so that tests can assert on them, as in
            // onPreLogState true.
            public void onPreLogState(boolean isLogin) { event("onPreLogState " + isLogin); }
            public void onSwitchAccount() { event("onSwitchAccount"); }
        };
        builder.paymentResultListener = new AndroidSdk.PaymentResultListener() {
            public void onPaymentSuccess(int billId, String orderId, String purchaseToken) {
                event("onPaymentSuccess " + billId + " " + orderId + " " + purchaseToken);
            }
            public void onPaymentSuccessWithPayload(int billId, String orderId, String purchaseToken, String payload) {
                // The payload follows the token, so an empty token leaves two spaces before it,
                // which PaymentTest's pattern expects.
                event("onPaymentSuccessWithPayload " + billId + " " + orderId + " " + purchaseToken + " " + payload);
            }
            public void onPaymentFail(int billId) { event("onPaymentFail " + billId); }
            public void onWXLoginError() { event("onWXLoginError"); }
        };
        facade.onCreate(activity, config.getData(), builder);
        facade.sdkInitialized(activity);
        facade.onPrivacyPolicyAgreed();
    }

    AdListener adListener() {
        return new AdListener() {
            public void onAdShow() { event("onAdShow"); }
            public void onAdShowFails() { event("onAdShowFails"); }
            public void onAdClicked() { event("onAdClicked"); }
            public void onAdClosed() { event("onAdClosed"); }
            public void onAdReward(boolean rewarded) { event("onAdReward " + rewarded); }
        };
    }

    void event(String event) {
        System.out.println("host got: " + event);
        events.add(event);
    }

    /** The next callback, waiting for one that comes from the network; null when none came. */
    String next() throws InterruptedException {
        // Each wait is bounded at ten seconds, so a missing callback makes the assertion compare
        // against null instead of hanging.
        return events.poll(10, TimeUnit.SECONDS);
    }

    /** Signs in through the plug-in and waits until the backend's answer has come. */
    String login() throws InterruptedException {
        // The queue should be empty beforehand, because next returns the oldest event, not
        // specifically the login answer.
        facade.login();
        return next();
    }

    void stop() {
        // Stops the backend; the system property still points at its URL until the next Host sets
        // it again.
        backend.stop();
    }
}
