/*
 * show runs onAdShow, played and onAdClose in order before returning.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Stand-in for a loaded full-screen video: showing it reports shown, then closed. */
public class TTFullScreenVideoAd {
    private InteractionListener listener;

    public interface InteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();
    }

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        listener.onAdShow();
        played(listener);
        listener.onAdClose();
    }

    void played(InteractionListener listener) {
    }
}
