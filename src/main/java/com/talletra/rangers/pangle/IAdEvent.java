/*
 * A no-op base for adapter reports, so an adapter works before setListener is called.
 */
package com.talletra.rangers.pangle;

/** What an ad adapter reports; each callback does nothing until overridden. */
public class IAdEvent {
    public void onLoadSuccess() {
    }

    public void onLoadFail() {
    }

    public void onAdShow() {
    }

    public void onAdShowFail() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    /**
     * true means the reward was not verified: RewardedAdapter passes !rewardVerify.
     */
    public void onReward(boolean failed) {
    }
}
