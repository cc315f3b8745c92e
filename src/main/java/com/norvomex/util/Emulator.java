/*
 * Detects an emulator by matching the Build fingerprint, hardware, model and product against
 * common emulator markers, and can show a blocking notice; the caller decides what to do with the
 * answer.
 */
package com.norvomex.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;

/** Tells an emulator from a device by its build properties. */
public class Emulator {
    public static boolean isEmulator(Context context) {
        // A single matching property is enough; AdsTest sets a fingerprint starting with generic
        // to trigger it.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.startsWith("sdk_gphone");
    }

    public static void showEmulatorDialog(Activity activity) {
        // The dialog cannot be cancelled, so only OK dismisses it, and OK's null listener means
        // the dialog simply closes.
        new AlertDialog.Builder(activity)
                .setTitle("Emulator")
                .setMessage("This game runs on a real device only. Please play it on your phone.")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
