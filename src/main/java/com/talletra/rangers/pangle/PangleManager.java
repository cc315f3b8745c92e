/*
 * Starts the ad SDK with the app id and debug flag, logging the id first; callback is handed
 * straight to TTAdSdk.init.
 */
package com.talletra.rangers.pangle;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.norvomex.util.Logger;

public class PangleManager {
    public static void init(Application application, String appId, boolean debug, TTAdSdk.Callback callback) {
        Logger.debug("pangle init: " + appId);
        TTAdSdk.init(application, appId, debug, callback);
    }
}
