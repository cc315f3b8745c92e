/*
 * Makes a rewarded video placement that loads as soon as it is built; it uses the shared show and
 * reload cycle and adds the reward report.
 */
package com.talletra.rangers.pangle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sdk.SdkConfig;

/** A rewarded video placement: reports the reward before the close. */
public class RewardedAdapter extends BaseAdapter implements TTRewardVideoAd.RewardAdInteractionListener {
    public RewardedAdapter(SdkConfig.AdEntity.PlacementEntity placement) {
        super(placement);
        loadAd();
    }

    @Override
    protected void loadAd(TTAdNative adNative) {
        adNative.loadRewardVideoAd(placement.placeId, this);
    }

    @Override
    public void onRewardVerify(boolean rewardVerify) {
        listener.onReward(!rewardVerify);
    }
}
