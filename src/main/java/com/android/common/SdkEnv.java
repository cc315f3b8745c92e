/*
 * Keeps one static Activity; getActivity gives null until setActivity runs, and both preferences
 * and ad loading need it.
 */
package com.android.common;

import android.app.Activity;

/** The host's environment: the game's current Activity, which the host sets. */
public class SdkEnv {
    private static Activity activity;

    public static Activity getActivity() {
        return activity;
    }

    public static void setActivity(Activity activity) {
        SdkEnv.activity = activity;
    }
}
