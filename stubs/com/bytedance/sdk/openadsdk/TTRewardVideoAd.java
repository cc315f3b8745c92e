/*
 * Verifies the reward between show and close, only for reward listeners.
 */
package com.bytedance.sdk.openadsdk;

/** Stand-in for a loaded rewarded video: the reward is verified once it has played. */
public class TTRewardVideoAd extends TTFullScreenVideoAd {
    public interface RewardAdInteractionListener extends InteractionListener {
        void onRewardVerify(boolean rewardVerify);
    }

    @Override
    void played(InteractionListener listener) {
        if (listener instanceof RewardAdInteractionListener) {
            ((RewardAdInteractionListener) listener).onRewardVerify(true);
        }
    }
}
