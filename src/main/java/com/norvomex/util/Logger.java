/*
 * Writes the game's messages to logcat under the tag Rangers, at debug, warning or error level.
 */
package com.norvomex.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "Rangers";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void warning(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
