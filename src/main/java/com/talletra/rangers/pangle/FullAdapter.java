/*
 * Makes a full-screen video placement that starts loading as soon as it is built, so SdkEnv's
 * Activity must already be set.
 */
package com.talletra.rangers.pangle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.sdk.SdkConfig;

/** An interstitial (full-screen video) placement. */
public class FullAdapter extends BaseAdapter {
    public FullAdapter(SdkConfig.AdEntity.PlacementEntity placement) {
        super(placement);
        loadAd();
    }

    @Override
    protected void loadAd(TTAdNative adNative) {
        adNative.loadFullScreenVideoAd(placement.placeId, this);
    }
}
