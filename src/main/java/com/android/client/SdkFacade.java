/*
 * Declares the whole contract between host and channel plug-in: lifecycle forwarding, ads,
 * permissions, analytics, sign-in, payment, recording, achievements and identity checks. The host
 * hands over config and listeners once, in onCreate. The ad calls carry their own AdListener, but
 * pay and login take none, so their outcomes can only come back through the listeners in
 * onCreate's Builder.
 */
package com.android.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sdk.SdkConfig;

import org.json.JSONObject;

import java.util.Map;

/**
 * What the SDK's host core calls on a channel plug-in: the host creates the plug-in, calls
 * onCreate and sdkInitialized, then forwards the game's requests through these methods.
 */
public interface SdkFacade {
    /**
     * In Host, config is the shipped JSON as SdkConfig.getData gives it, and builder carries the
     * game's login and payment listeners.
     */
    void onCreate(Activity activity, JSONObject config, AndroidSdk.Builder builder);

    void sdkInitialized(Context context);

    void onDestroy(Activity activity);

    void onPrivacyPolicyAgreed();

    void loadFullAd(String adId, AdListener listener);

    void showFullAd(String adId, AdListener listener);

    void showRewardAd(String adId, AdListener listener);

    /**
     * Lets the game check before it calls showRewardAd; in AdsTest, a full-screen ad id answers
     * false.
     */
    boolean hasRewardAd(String adId);

    void showBanner(String adId, int position);

    /**
     * Takes a placement directly instead of an ad id; position is a code, and AdsTest expects 3 to
     * place the banner top-center and 7 bottom-right.
     */
    void showBanner(SdkConfig.AdEntity.PlacementEntity placement, int position);

    void closeBanner();

    void requestPhotoWritePermission();

    boolean hasPhotoWritePermission();

    void openSettingPage();

    /**
     * Forwarded from the Activity so that the plug-in sees the answers to requests it started
     * itself.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void track(String eventName);

    void track(String eventName, String value);

    void track(String eventName, String key, String value, int incr);

    void track(String eventName, Map<String, Object> params);

    void onQuit();

    boolean hasPlatformQuit();

    void reportUser(String serverId, String serverName, String roleId, String roleName, String roleType, String level, String money, String partyName, int vipLevel, int powerNum);

    void login();

    void logout();

    void logoutAccount();

    /**
     * Both overloads return an int at once, while the outcome for the bill reaches the game later
     * through the Builder's PaymentResultListener, as PaymentTest checks.
     */
    int pay(int propsId, String payload);

    int pay(int billId);

    void query(int paymentType);

    boolean isLogin();

    JSONObject getConfig();

    JSONObject me();

    JSONObject getPaymentDatas();

    JSONObject getPaymentData(int billId);

    void shareRecentRecordVideo(TaskFeedback feedback);

    void startRecording(TaskFeedback feedback);

    boolean isRecordingSupported();

    boolean isRecording();

    void pauseRecording();

    void continueRecording();

    void stopRecording(TaskFeedback feedback);

    int getIdCardVerifyedAge();

    /**
     * These mirror the Activity's own lifecycle callbacks, each forwarded with the Activity it
     * came from.
     */
    void onStart(Activity activity);

    void onStop(Activity activity);

    void onPause(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onNewIntent(Intent intent);

    void achievementReach(String achievID);

    void achievementAddSteps(String achievID, int steps);

    void achievementSetSteps(String achievID, int steps);

    void showAchievement();

    boolean isVIPUser();

    void cancelSubscription(int eventCode);

    void pauseGame();

    void resetIdCheck();

    void verifyIdCard();
}
