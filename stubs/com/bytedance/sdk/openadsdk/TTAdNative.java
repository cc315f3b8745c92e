/*
 * Loads answer at once on the calling thread, with a new ad or error 40006 for a null or empty
 * code id.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the Pangle ad loader: an ad loads for any non-empty placement (code) id. */
public class TTAdNative {
    private final Context context;

    public interface LoadListener<T> {
        void onError(int code, String message);

        void onLoad(T ad);
    }

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFullScreenVideoAd(String codeId, LoadListener<? super TTFullScreenVideoAd> listener) {
        if (checked(codeId, listener)) {
            listener.onLoad(new TTFullScreenVideoAd());
        }
    }

    public void loadRewardVideoAd(String codeId, LoadListener<? super TTRewardVideoAd> listener) {
        if (checked(codeId, listener)) {
            listener.onLoad(new TTRewardVideoAd());
        }
    }

    public void loadBannerAd(String codeId, LoadListener<? super TTBannerAd> listener) {
        if (checked(codeId, listener)) {
            listener.onLoad(new TTBannerAd(context));
        }
    }

    private static boolean checked(String codeId, LoadListener<?> listener) {
        if (codeId == null || codeId.isEmpty()) {
            listener.onError(40006, "code id is empty");
            return false;
        }
        return true;
    }
}
