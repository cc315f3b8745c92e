/*
 * destroy only drops the view, and getBannerView then returns null.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** Stand-in for a loaded banner: a plain amber View of a banner's size. */
public class TTBannerAd {
    private View view;

    TTBannerAd(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.rgb(255, 193, 7));
        view.setMinimumWidth(320);
        view.setMinimumHeight(50);
    }

    public View getBannerView() {
        return view;
    }

    public void destroy() {
        view = null;
    }
}
