/*
 * init calls back before returning; createAdNative gives a new loader on every call.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the Pangle ad SDK, which can't be had here: only the members this project calls.
 * It initialises for a non-empty app id and fails otherwise; its ads come from TTAdNative.
 */
public class TTAdSdk {
    private static String appId;

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, String appId, boolean debug, Callback callback) {
        if (appId == null || appId.isEmpty()) {
            callback.fail(4000, "app id is empty");
            return;
        }
        TTAdSdk.appId = appId;
        callback.success();
    }

    /** The app id the SDK was initialised with, null before. */
    public static String getAppId() {
        return appId;
    }

    public static TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
