/*
 * Checks under Robolectric that the facade's ads answer through the game's AdListener in the right
 * order, that banners follow the position code, and that initGroMore warns on an emulator and
 * leaves the ad SDK unstarted. Each test builds a fresh Host and stops its backend afterwards.
 * Callbacks are read in order with Host.next, which waits up to ten seconds for each.
 */
package com.talletra.rangers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sdk.SdkConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/** Full-screen, rewarded and banner ads through RangersFacade's pangle adapters, and initGroMore. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * FULL must name a full-screen ad and VIDEO a rewarded ad in the shipped config, or these
     * tests fail.
     */
    private static final String FULL = "947281031";
    private static final String VIDEO = "947281045";
    private Host host;

    @Before
    public void start() throws Exception {
        host = new Host();
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void showFullAdShowsAReadyInterstitialAgainAndAgain() throws Exception {
        // Two rounds prove that the ad reloads after each close, because BaseAdapter hands out a
        // loaded ad only once.
        for (int i = 0; i < 2; i++) {
            host.facade.showFullAd(FULL, host.adListener());
            assertEquals("onAdShow", host.next());
            assertEquals("onAdClosed", host.next());
        }
        // An id that the config does not list reports onAdShowFails instead of throwing.
        host.facade.showFullAd("unknown", host.adListener());
        assertEquals("onAdShowFails", host.next());
    }

    @Test
    public void showRewardAdRewardsTheViewer() throws Exception {
        assertTrue(host.facade.hasRewardAd(VIDEO));
        assertFalse(host.facade.hasRewardAd(FULL));
        host.facade.showRewardAd(VIDEO, host.adListener());
        assertEquals("onAdShow", host.next());
        assertEquals("onAdReward true", host.next());
        assertEquals("onAdClosed", host.next());
        // By the time of the close the reload has run, so the placement is ready again.
        assertTrue(host.facade.hasRewardAd(VIDEO));
    }

    @Test
    public void showBannerPutsTheBannerAtThePositionAndCloseBannerHidesIt() {
        host.facade.showBanner(new SdkConfig.AdEntity.PlacementEntity("947281060"), 3);
        ViewGroup decor = (ViewGroup) host.activity.getWindow().getDecorView();
        ViewGroup banner = decor.findViewWithTag("ad_banner");
        // Position 3 gives top-center gravity.
        assertEquals(Gravity.TOP | Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(1, banner.getChildCount());

        host.facade.showBanner(new SdkConfig.AdEntity.PlacementEntity("947281060"), 7);
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // Showing again reuses the same tagged container, moves it to the new gravity and keeps
        // one child.
        assertEquals(1, banner.getChildCount());

        host.facade.closeBanner();
        // Closing hides the container and empties it rather than removing it.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void initGroMoreStartsTheAdSdkOnADeviceAndWarnsOnAnEmulator() {
        // An emulator fingerprint makes initGroMore show the dialog and skip the SDK's init, so no
        // app id is recorded.
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:15/AE3A.240806.005/1:userdebug/dev-keys");
        host.facade.initGroMore();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(TTAdSdk.getAppId());

        // After the reset the build looks like a device, so init runs and the SDK records the
        // expected app id.
        ShadowBuild.reset();
        host.facade.initGroMore();
        assertEquals("5001121", TTAdSdk.getAppId());
    }
}
