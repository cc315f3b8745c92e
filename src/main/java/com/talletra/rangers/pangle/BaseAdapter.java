/*
 * Runs the shared load, show and reload cycle for full-screen placements. Subclasses choose which
 * SDK load call to make. This class keeps at most one loaded ad, hands it to the SDK to show, and
 * forwards interaction callbacks to the IAdEvent. isReady is true only between onLoad and the next
 * showAd.
 */
package com.talletra.rangers.pangle;

import android.app.Activity;

import com.android.common.SdkEnv;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.norvomex.util.Logger;
import com.sdk.SdkConfig;

/**
 * A full-screen ad of one placement: loads when made, is ready once loaded, is shown once,
 * and loads the next one when it closes.
 */
public abstract class BaseAdapter implements TTAdNative.LoadListener<TTFullScreenVideoAd>,
        TTFullScreenVideoAd.InteractionListener {
    protected final SdkConfig.AdEntity.PlacementEntity placement;
    protected IAdEvent listener = new IAdEvent();
    private TTFullScreenVideoAd ad;

    protected BaseAdapter(SdkConfig.AdEntity.PlacementEntity placement) {
        this.placement = placement;
    }

    protected abstract void loadAd(TTAdNative adNative);

    protected void loadAd() {
        loadAd(TTAdSdk.createAdNative(SdkEnv.getActivity()));
    }

    public void setListener(IAdEvent listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd(Activity activity) {
        // The ad is taken and the field cleared before show, so a second showAd during playback
        // reports onAdShowFail instead of showing the same ad twice.
        TTFullScreenVideoAd showing = ad;
        if (showing == null) {
            listener.onAdShowFail();
            return;
        }
        ad = null;
        showing.setInteractionListener(this);
        showing.show(activity);
    }

    @Override
    public void onError(int code, String message) {
        Logger.error("ad " + placement.placeId + " load fail: code = " + code + " msg = " + message);
        listener.onLoadFail();
    }

    @Override
    public void onLoad(TTFullScreenVideoAd loaded) {
        ad = loaded;
        listener.onLoadSuccess();
    }

    @Override
    public void onAdShow() {
        listener.onAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        listener.onAdClicked();
    }

    @Override
    public void onAdClose() {
        listener.onAdClosed();
        // The next ad is fetched only after a close; a failed load leaves isReady false until
        // loadAd is called again.
        loadAd();
    }
}
