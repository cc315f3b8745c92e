/*
 * Loads one banner placement through the ad SDK and reports to an IAdEvent that does nothing
 * unless setListener replaces it. The loaded ad is kept until closeBannerAd, so showBanner can put
 * the same view into a container as often as needed.
 */
package com.talletra.rangers.pangle;

import android.view.View;
import android.view.ViewGroup;

import com.android.common.SdkEnv;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.norvomex.util.Logger;
import com.sdk.SdkConfig;

/** A banner of one placement, shown in a container that the caller gives. */
public class BannerAdapter implements TTAdNative.LoadListener<TTBannerAd> {
    private final SdkConfig.AdEntity.PlacementEntity placement;
    private IAdEvent listener = new IAdEvent();
    private TTBannerAd ad;

    public BannerAdapter(SdkConfig.AdEntity.PlacementEntity placement) {
        this.placement = placement;
    }

    public void setListener(IAdEvent listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Needs SdkEnv's Activity; the result comes back to this object through onLoad or onError.
        TTAdSdk.createAdNative(SdkEnv.getActivity()).loadBannerAd(placement.placeId, this);
    }

    @Override
    public void onError(int code, String message) {
        Logger.error("banner " + placement.placeId + " load fail: code = " + code + " msg = " + message);
        listener.onLoadFail();
    }

    @Override
    public void onLoad(TTBannerAd loaded) {
        ad = loaded;
        listener.onLoadSuccess();
    }

    public void showBanner(ViewGroup container) {
        if (ad == null) {
            listener.onAdShowFail();
            return;
        }
        // The view is removed before it is added again, so showing twice into the same container
        // leaves exactly one child, as AdsTest checks.
        container.removeAllViews();
        container.addView(ad.getBannerView());
        listener.onAdShow();
    }

    public void closeBannerAd() {
        if (ad == null) {
            return;
        }
        View view = ad.getBannerView();
        // Detaching before destroy leaves the container empty; clearing ad makes a later
        // showBanner report onAdShowFail until loadAd runs again.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ad.destroy();
        ad = null;
    }
}
