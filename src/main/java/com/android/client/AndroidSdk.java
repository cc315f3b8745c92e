/*
 * Holds the host-side hooks that a channel plug-in calls back into. The login and payment listener
 * interfaces arrive through a Builder's public fields. Static helpers work over one private
 * SharedPreferences file, reached through SdkEnv's current Activity. Analytics calls only write to
 * the log, and getConfig reads the signed-in user's id back out of the JSON stored under
 * sdkUserInfo.
 */
package com.android.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.common.SdkEnv;
import com.android.common.SdkLog;

import org.json.JSONObject;

import java.util.Map;

/**
 * The host's side of the SDK that a channel plug-in calls back into: the listeners the game handed
 * to the host, the app's key-value store and the analytics events.
 */
public class AndroidSdk {
    private static final String PREFERENCES = "android_sdk";
    private static final int CONFIG_USER_ID = 11;

    public interface WxLoginListener {
        void onLogSuccess();

        void onLogFailed(String msg);

        void onWXUninstall();

        void onPreLogState(boolean isLogin);

        void onSwitchAccount();
    }

    public interface PaymentResultListener {
        void onPaymentSuccess(int billId, String orderId, String purchaseToken);

        void onPaymentSuccessWithPayload(int billId, String orderId, String purchaseToken, String payload);

        void onPaymentFail(int billId);

        void onWXLoginError();
    }

    /**
     * A plain holder passed to SdkFacade.onCreate; either field may be left null, and nothing here
     * checks it.
     */
    public static class Builder {
        public WxLoginListener wxLoginListener;
        public PaymentResultListener paymentResultListener;
    }

    /**
     * Opens the store on every call, so SdkEnv.setActivity must have run first; with no Activity
     * set, this throws a NullPointerException.
     */
    private static SharedPreferences preferences() {
        return SdkEnv.getActivity().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static int getInteger(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public static void setInteger(String key, int value) {
        // apply writes to disk in the background, but a getInteger right after already sees the
        // new value, because the in-memory copy is updated at once.
        preferences().edit().putInt(key, value).apply();
    }

    public static float getFloat(String key, float defaultValue) {
        return preferences().getFloat(key, defaultValue);
    }

    public static void setFloat(String key, float value) {
        preferences().edit().putFloat(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void setString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void delKey(String key) {
        preferences().edit().remove(key).apply();
    }

    /** The analytics collector is no part of this project: events go to the log. */
    public static void trackToClickHouse(String eventName) {
        SdkLog.log("track " + eventName);
    }

    public static void trackToClickHouse(String eventName, Map<String, Object> properties) {
        // The properties are logged as one JSON object, so eventName iap_purchased with a map
        // holding level 3 logs "track iap_purchased {"level":3}".
        SdkLog.log("track " + eventName + " " + new JSONObject(properties));
    }

    public static void trackPaid(double revenue) {
        SdkLog.log("track paid " + revenue);
    }

    /** Key 11 is the signed-in user's id, empty when nobody is signed in. */
    public static String getConfig(int key) {
        // Any key but CONFIG_USER_ID answers an empty string, never null.
        if (key != CONFIG_USER_ID) {
            return "";
        }
        try {
            // With nobody signed in, the stored entry reads as "", which the JSONObject
            // constructor rejects, so the catch returns ""; a stored object without openId also
            // gives "".
            return new JSONObject(getString("sdkUserInfo", "")).optString("openId", "");
        } catch (Exception e) {
            return "";
        }
    }
}
