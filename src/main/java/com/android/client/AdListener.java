/*
 * Reports one ad's outcome to the game: shown, failed to show, clicked, closed, and whether a
 * reward was earned.
 */
package com.android.client;

/** The game's listener for one ad; each callback does nothing until overridden. */
public class AdListener {
    public void onAdShow() {
    }

    public void onAdShowFails() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdReward(boolean rewarded) {
    }
}
