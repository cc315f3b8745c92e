/*
 * Implements SdkFacade by routing account, payment and exit requests to LdSdkManger, ads to the
 * FullAdapter, RewardedAdapter and BannerAdapter wrappers, and event reporting to AndroidSdk.
 * onCreate must run first, because it stores the AndroidSdk.Builder whose wxLoginListener and
 * paymentResultListener receive every login and payment outcome. onPrivacyPolicyAgreed starts the
 * account SDK and builds one ad adapter per configured placement, kept in static maps that
 * showFullAd, showRewardAd and hasRewardAd look up by placement id. A login passes through the
 * account SDK's login view and then a form POST; the response is saved as JSON under the
 * "sdkUserInfo" key, which me(), query() and isLogin() read back and logout() removes. Payments go
 * ahead only after a login has marked the user adult, and their results flow through payListener,
 * which also keeps running purchase counters.
 */
package com.talletra.rangers;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.client.AdListener;
import com.android.client.AndroidSdk;
import com.android.client.SdkFacade;
import com.android.client.TaskFeedback;
import com.android.common.SdkEnv;
import com.android.common.SdkLog;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talletra.rangers.pangle.BannerAdapter;
import com.talletra.rangers.pangle.BaseAdapter;
import com.talletra.rangers.pangle.FullAdapter;
import com.talletra.rangers.pangle.IAdEvent;
import com.talletra.rangers.pangle.PangleManager;
import com.talletra.rangers.pangle.RewardedAdapter;
import com.talletra.rangers.wxapi.PayTarget;
import com.talletra.rangers.wxapi.login.OnUserInfoListener;
import com.talletra.rangers.wxapi.login.UserInfo;
import com.norvomex.net.IPUtil;
import com.norvomex.net.OkHttpClientUtil;
import com.norvomex.util.Emulator;
import com.norvomex.util.Logger;
import com.ld.sdk.LdGameInfo;
import com.ld.sdk.LdPayInfo;
import com.ld.sdk.LdSdkManger;
import com.ld.sdk.LdUserInfo;
import com.ld.sdk.account.api.EntryCallback;
import com.ld.sdk.account.api.ExitCallBack;
import com.ld.sdk.account.api.InitCallBack;
import com.ld.sdk.account.api.LoginCallBack;
import com.ld.sdk.account.api.PayCallback;
import com.sdk.SdkConfig;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class RangersFacade implements SdkFacade {
    /**
     * Set in onCreate and dereferenced without a null check by the login, payment and query
     * callbacks, so those paths need onCreate to have run first.
     */
    private AndroidSdk.Builder builder;
    private Context context;
    private Application application;
    private BannerAdapter bannerAdapter = null;
    /**
     * Static, so the activity passed to onCreate outlives this instance. The methods below use
     * SdkEnv.getActivity() instead of this field.
     */
    private static Activity activity;
    /**
     * Holds 1.0 until onPrivacyPolicyAgreed replaces it with the configured "paymentFactor".
     */
    private double paymentFactor = 1.0f;
    /**
     * Copied from LdUserInfo.isAdult after each successful login. pay() refuses every purchase
     * while it is false, including any attempt made before the first login.
     */
    private boolean isAdult = false;
    private boolean debug = false;
    /**
     * Both ad maps are static and keyed by placeId, so every instance shares the same adapters,
     * and the adId passed to showFullAd or showRewardAd must equal a configured placeId.
     */
    private static Map<String, FullAdapter> fullAdManagerMap = new HashMap<>();
    private static Map<String, RewardedAdapter> rewardAdManagerMap = new HashMap<>();
    /**
     * Set only in the success callback of PangleManager.init. A second initGroMore call made
     * before that callback fires is not blocked by it.
     */
    private static boolean sInitialized;
    private String iapPublicKey;

    /**
     * Only records references here; no SDK is started until onPrivacyPolicyAgreed.
     */
    @Override
    public void onCreate(Activity activity, JSONObject config, AndroidSdk.Builder builder) {
        this.builder = builder;
        RangersFacade.activity = activity;
        this.application = activity.getApplication();
        this.context = activity.getApplicationContext();
    }

    @Override
    public void sdkInitialized(Context context) {
        this.context = context;
    }


    /**
     * Finishes every paused or stopped activity and then kills the process, so nothing after this
     * call runs.
     */
    @Override
    public void onDestroy(Activity activity) {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Reads ActivityThread's private mActivities map through reflection and finishes each record
     * whose paused or stopped flag is set, so a resumed activity stays open. The nested record
     * class is found by its simple name, either ActivityRecord or ActivityClientRecord. Each
     * reflection failure is caught and only printed, and once an exception is thrown the loop ends
     * without visiting the remaining records.
     */
    public static void finishAllActivity() {
        try {
            // The static currentActivityThread method is invoked reflectively; the target argument
            // is ignored for static methods, so passing the Class object has no effect.
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(activityThreadClass);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(activityThread);

            for (Map.Entry<Object, Object> entry : activities.entrySet()) {
                Object value = entry.getValue();
                Class<?> activityRecordClass = null;
                // The class lookup does not depend on the entry, so it gives the same result on
                // every pass of the outer loop.
                for (Class declaredClass : activityThreadClass.getDeclaredClasses()) {
                    if (declaredClass.getSimpleName().equals("ActivityRecord") || declaredClass.getSimpleName().equals("ActivityClientRecord")) {
                        activityRecordClass = declaredClass;
                        break;
                    }
                }
                if (activityRecordClass != null) {
                    Field pausedField = activityRecordClass.getDeclaredField("paused");
                    pausedField.setAccessible(true);
                    boolean paused = pausedField.getBoolean(value);

                    Field stoppedField = activityRecordClass.getDeclaredField("stopped");
                    stoppedField.setAccessible(true);
                    boolean stopped = stoppedField.getBoolean(value);
                    // Only records whose activity has left the foreground are finished. The
                    // visible activity is left for killProcess in onDestroy.
                    if (paused || stopped) {
                        Field activityField = activityRecordClass.getDeclaredField("activity");
                        activityField.setAccessible(true);
                        Activity activity = (Activity) activityField.get(value);
                        activity.finish();
                    }
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false as soon as one result equals PERMISSION_DENIED. An empty results array, which
     * the platform can deliver when a request is cancelled, yields true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for READ_PHONE_STATE with request code 1 only when it is not already granted.
     * checkSelfPermission and requestPermissions are Activity methods that exist from API 23.
     */
    private void checkAdPermissionStatus() {
        int permissionState = SdkEnv.getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            SdkEnv.getActivity().requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }
    }

    @Override
    public void onPrivacyPolicyAgreed() {
        // Read before the try block, so the factor is updated even if the meta-data lookup below
        // fails.
        paymentFactor = SdkConfig.config().getFloat("paymentFactor", 1.0f);
        try {
            // If the manifest has no meta-data, metaData is null and the catch below swallows the
            // exception, so neither the account SDK init nor initAds runs.
            ApplicationInfo appInfo = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            this.debug = appInfo.metaData.getBoolean("ivy.debug", false);

            String thunderAppId = appInfo.metaData.getString("app_key", "");
            // The init callbacks only log. Nothing waits for success, so initAds and later login
            // calls can run before the account SDK reports ready.
            LdSdkManger.getInstance().init(SdkEnv.getActivity(),thunderAppId, new InitCallBack() {

                @Override
                public void onSuccess() {
                    android.util.Log.e("ADSFALL","thunder init success");
                }

                @Override
                public void onFail(String msg) {
                    android.util.Log.e("ADSFALL","thunder init failed:"+msg);
                }
            });

            // Builds ad adapters from the config right away, without waiting for the PangleManager
            // init done in initGroMore. initGroMore's success callback calls initAds again; that
            // second call is harmless because existing placeIds are skipped.
            initAds();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * On an emulator it shows a dialog and returns without starting the ad SDK. It also returns
     * when no "pangleId" is configured. Otherwise it starts PangleManager and, on success, sets
     * sInitialized and rebuilds the adapters.
     */
    public void initGroMore() {
        if (sInitialized) {
            return;
        }

        boolean isEmulator = Emulator.isEmulator(context);
        if (isEmulator) {
            Emulator.showEmulatorDialog(SdkEnv.getActivity());
        }

        String pangleAppId = SdkConfig.config().getString("pangleId");
        // The single error message is logged for both the emulator case and a missing id.
        if (pangleAppId == null || isEmulator) {
            Logger.error("pangle app id is null");
            return;
        }

        PangleManager.init(application, pangleAppId, false, new TTAdSdk.Callback() {
            @Override
            public void success() {
                Logger.debug("GroMore init Success");
                sInitialized = true;
                initAds();
            }

            @Override
            public void fail(int code, String message) {
                Logger.error("GroMore init fail:  code = " + code + " msg = " + message);
            }
        });
    }

    /**
     * Creates one adapter per placement of every configured full-screen and video ad entity.
     * containsKey keeps an adapter that already exists, so repeated calls neither replace nor
     * reset adapters that are loading or loaded.
     */
    private void initAds() {
        //启动频次广告缓存
        for (SdkConfig.AdEntity ad : SdkConfig.config().fulls.values()) {
            for (SdkConfig.AdEntity.PlacementEntity placement : ad.ads) {
                String placeId = placement.placeId;
                if (!fullAdManagerMap.containsKey(placeId)) {
                    FullAdapter adapter = new FullAdapter(placement);
                    fullAdManagerMap.put(placeId, adapter);
                }
            }
        }

        //启动视频广告缓存
        for (SdkConfig.AdEntity ad : SdkConfig.config().videos.values()) {
            for (SdkConfig.AdEntity.PlacementEntity placement : ad.ads) {
                String placeId = placement.placeId;
                SdkLog.log("start init video ads:" + placeId);
                if (!rewardAdManagerMap.containsKey(placeId)) {
                    RewardedAdapter adapter = new RewardedAdapter(placement);
                    rewardAdManagerMap.put(placeId, adapter);
                }
            }
        }
    }

    @Override
    public void loadFullAd(String adId, AdListener listener) {

    }

    /**
     * A ready adapter gets a fresh IAdEvent on every call, which replaces the listener from the
     * previous show, so callbacks always reach the latest caller. An unknown adId or an adapter
     * that is not ready reports onAdShowFails at once and shows nothing.
     */
    @Override
    public void showFullAd(String adId, AdListener listener) {
        BaseAdapter adapter = fullAdManagerMap.get(adId);
        if (adapter != null && adapter.isReady()) {
            adapter.setListener(new IAdEvent() {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                    if (listener != null)
                        listener.onAdShow();
                    // The "interstitial_shown" event is sent even when the caller passed a null
                    // listener.
                    AndroidSdk.trackToClickHouse("interstitial_shown");
                }

                @Override
                public void onAdShowFail() {
                    super.onAdShowFail();
                    if (listener != null)
                        listener.onAdShowFails();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (listener != null)
                        listener.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (listener != null)
                        listener.onAdClosed();
                }
            });
            adapter.showAd(SdkEnv.getActivity());
        } else {
            if (listener != null)
                listener.onAdShowFails();
        }
    }

    /**
     * Same flow as showFullAd, using the rewarded map and also forwarding the reward outcome.
     */
    @Override
    public void showRewardAd(String adId, AdListener listener) {
        BaseAdapter adapter = rewardAdManagerMap.get(adId);
        if (adapter != null && adapter.isReady()) {
            adapter.setListener(new IAdEvent() {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                    if (listener != null)
                        listener.onAdShow();
                    AndroidSdk.trackToClickHouse("video_shown");
                }

                @Override
                public void onAdShowFail() {
                    super.onAdShowFail();
                    if (listener != null)
                        listener.onAdShowFails();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (listener != null)
                        listener.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (listener != null)
                        listener.onAdClosed();
                }

                @Override
                public void onReward(boolean failed) {
                    // The adapter reports a failure flag while the caller's listener expects
                    // success, so the flag is inverted: onReward(false) becomes onAdReward(true).
                    super.onReward(failed);
                    if (listener != null)
                        listener.onAdReward(!failed);
                }
            });
            adapter.showAd(SdkEnv.getActivity());
        } else {
            if (listener != null)
                listener.onAdShowFails();
        }
    }

    /**
     * This is the readiness check callers can use before showRewardAd. With the same lookup, a
     * false here means showRewardAd would answer onAdShowFails.
     */
    @Override
    public boolean hasRewardAd(String adId) {
        BaseAdapter adapter = rewardAdManagerMap.get(adId);
        return adapter != null && adapter.isReady();
    }

    @Override
    public void showBanner(String adId, int position) {

    }

    /**
     * Positions map to gravities as 0 bottom-center, 1 top-left, 2 bottom-left, 3 top-center, 5
     * center, 6 top-right and 7 bottom-right. Any other value, such as 4, keeps the bottom-center
     * default. The decor view is assumed to be a FrameLayout, since the cast would throw
     * otherwise.
     */
    @Override
    public void showBanner(SdkConfig.AdEntity.PlacementEntity placement, int position) {
        Activity curAct = SdkEnv.getActivity();
        FrameLayout frameLayout = (FrameLayout) curAct.getWindow().getDecorView();
        int gravity = Gravity.BOTTOM | Gravity.CENTER;
        switch (position) {
            case 0:
                gravity = Gravity.BOTTOM | Gravity.CENTER;
                break;
            case 1:
                gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case 3:
                gravity = Gravity.TOP | Gravity.CENTER;
                break;
            case 5:
                gravity = Gravity.CENTER;
                break;
            case 6:
                gravity = Gravity.TOP | Gravity.RIGHT;
                break;
            case 2:
                gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case 7:
                gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                gravity);

        // One container tagged "ad_banner" is reused across calls. It is created and added once,
        // and later calls make it visible again and give it the new gravity.
        ViewGroup groupAd = frameLayout.findViewWithTag("ad_banner");
        if (groupAd == null) {
            groupAd = new FrameLayout(curAct);
            groupAd.setTag("ad_banner");
            frameLayout.addView(groupAd, layoutParams);
        } else {
            groupAd.setVisibility(View.VISIBLE);
            groupAd.setLayoutParams(layoutParams);
        }
        ViewGroup finalAdView = groupAd;
        // Each call makes a new adapter and overwrites the field, so closeBanner only reaches the
        // adapter from the latest call.
        bannerAdapter = new BannerAdapter(placement);
        bannerAdapter.setListener(new IAdEvent() {
            @Override
            public void onLoadFail() {
                super.onLoadFail();
            }

            @Override
            public void onLoadSuccess() {
                super.onLoadSuccess();
                if (bannerAdapter != null)
                    bannerAdapter.showBanner(finalAdView);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdShow() {
                super.onAdShow();
                AndroidSdk.trackToClickHouse("banner_shown");
            }
        });
        bannerAdapter.loadAd();
    }

    /**
     * INVISIBLE hides the container but keeps its layout space. showBanner makes the same
     * container VISIBLE again. The adapter is closed but the field still points to it.
     */
    @Override
    public void closeBanner() {
        Activity activity = SdkEnv.getActivity();
        FrameLayout frameLayout = (FrameLayout) activity.getWindow().getDecorView();
        ViewGroup groupAd = frameLayout.findViewWithTag("ad_banner");
        if (groupAd != null) {
            groupAd.setVisibility(View.INVISIBLE);
        }
        if (bannerAdapter != null)
            bannerAdapter.closeBannerAd();
    }

    @Override
    public void requestPhotoWritePermission() {

    }

    @Override
    public boolean hasPhotoWritePermission() {
        return false;
    }

    @Override
    public void openSettingPage() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void track(String eventName) {
    }

    @Override
    public void track(String eventName, String value) {
    }

    @Override
    public void track(String eventName, String key, String value, int incr) {
    }

    @Override
    public void track(String eventName, Map<String, Object> params) {
    }

    /**
     * The process is killed only when the exit view reports code 0. Any other code leaves the game
     * running.
     */
    @Override
    public void onQuit() {
        LdSdkManger.getInstance().showExitView(SdkEnv.getActivity(), new ExitCallBack() {
            @Override
            public void onFinish(int code, String message) {
                if (code == 0) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    @Override
    public boolean hasPlatformQuit() {
        return false;
    }


    /**
     * Posts a form to the IPUtil.KEY_WX_LOGIN endpoint and hands the outcome to
     * builder.wxLoginListener. OkHttp enqueue runs these callbacks on a worker thread, not the
     * main thread. Only openId is sent, under the form key "unionid"; loginCode and unionId are
     * not sent.
     */
    private void serverLogin(String openId, String loginCode, String unionId) throws Exception {
        FormBody body = OkHttpClientUtil.getFormBodyBuilder()
                .add("unionid", openId)
                .build();
        Request request = OkHttpClientUtil.getRequestBuilder(IPUtil.KEY_WX_LOGIN)
                .method("POST", body)
                .build();

        OkHttpClientUtil.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                builder.wxLoginListener.onLogFailed(e == null ? "Unknown" : e.getMessage());
                Logger.error("server login error::" + (e == null ? "Unknown" : e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String ret = response.body().string();
                    // the response carries login tokens, so only its arrival is logged
                    Logger.warning("server login result received");
                    // Every field except isNewUser is read with getString, so a missing "data"
                    // object or field throws and is reported through onLogFailed in the catch
                    // below.
                    JSONObject data = new JSONObject(ret).getJSONObject("data");
                    String uuid = data.getString("uuid");
                    String loginCode = data.getString("login_code");
                    String accessToken = data.getString("access_token");
                    String refreshToken = data.getString("refresh_token");
                    String registerOpenId = data.getString("unionid");
                    boolean isNew = data.optBoolean("isNewUser", false);
                    // The current time is stored with the user info as it is saved.
                    UserInfo userInfo = new UserInfo(uuid, loginCode, registerOpenId, accessToken, refreshToken,
                            System.currentTimeMillis(), isNew);
                    // Saving under "sdkUserInfo" is what makes me() return a user. Later calls to
                    // query() and isLogin() read this entry.
                    AndroidSdk.setString("sdkUserInfo", userInfo.toJson());
                    builder.wxLoginListener.onLogSuccess();

                } catch (Exception e) {
                    e.printStackTrace();
                    builder.wxLoginListener.onLogFailed(e.getMessage());
                }
            }
        });
    }


    /**
     * This three-argument overload takes no action; only the full overload below reports to the
     * account SDK.
     */
    public void reportUser(String serverId, String serverName, String roleId) {
    }
    /**
     * Copies every role field into an LdGameInfo and passes it to enterGame. The callback status
     * is only logged, so a failed report has no effect on the game.
     */
    @Override
    public void reportUser(String serverId, String serverName, String roleId, String roleName, String roleType,
                           String level, String money, String partyName, int vipLevel, int powerNum) {
        LdGameInfo gameInfo = new LdGameInfo();
        gameInfo.serverId = serverId;
        gameInfo.serverName = serverName;
        gameInfo.roleId = roleId;
        gameInfo.roleName = roleName;
        gameInfo.roleType = roleType;
        gameInfo.level = level;
        gameInfo.money = money;
        gameInfo.partyName = partyName;
        gameInfo.vipLevel = vipLevel;
        gameInfo.powerNum = powerNum;

        LdSdkManger.getInstance().enterGame(SdkEnv.getActivity(),gameInfo, new EntryCallback() {
            @Override
            public void callback(int status, String msg) {
                android.util.Log.e("ADSFALL","create user response:"+status+":"+msg);
            }
        });
    }

    /**
     * Opens the account SDK's login view. On success, the adult flag that gates pay() is read
     * first, then the server login runs, whose result reaches wxLoginListener asynchronously. A
     * failure to start the server login is only logged, and no failure callback is sent.
     */
    @Override
    public void login() {
        LdSdkManger.getInstance().showLoginView(SdkEnv.getActivity(), new LoginCallBack() {

            @Override
            public void loginSuccess(String openId, String loginCode, String unionId) {
                try {
                    android.util.Log.e("ADSFALL","login success:"+openId+"::"+loginCode+"::"+unionId);
                    LdUserInfo userInfo = LdSdkManger.getInstance().getUserInfo();
                    isAdult = userInfo.isAdult;//判定是否成年
                    serverLogin(openId, loginCode, unionId);
                } catch (Exception e) {
                    android.util.Log.e("ADSFALL", "server login failed::" + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void loginFail(String msg) {
                android.util.Log.e("ADSFALL","login failed:"+msg);
                builder.wxLoginListener.onLogFailed(msg);
            }

            @Override
            public void loginLogout() {
                // An account logout from the SDK view is reported as an account switch; the stored
                // "sdkUserInfo" entry is not removed here.
                builder.wxLoginListener.onSwitchAccount();
            }

            @Override
            public void exitGame() {
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void accountCancellation() {

            }
        });
    }

    /**
     * Deleting the stored entry makes me() return null, which query() and isLogin() treat as not
     * logged in. The account SDK session itself is not ended here.
     */
    @Override
    public void logout() {
        AndroidSdk.delKey("sdkUserInfo");
    }

    @Override
    public void logoutAccount() {

    }


    /**
     * Another path that also fills "sdkUserInfo". Nothing in this class registers it with a login
     * flow.
     */
    private OnUserInfoListener onWXLoginListener = new OnUserInfoListener() {
        @Override
        public void onSuccess(UserInfo userInfo) {
            Logger.error("wx login onSuccess");
            AndroidSdk.setString("sdkUserInfo", userInfo.toJson());
            builder.wxLoginListener.onLogSuccess();

        }

        @Override
        public void onError(String msg) {
            Logger.error("wx login onError:" + msg);
            builder.wxLoginListener.onLogFailed(msg);
        }

        @Override
        public void onWXUninstall() {
            super.onWXUninstall();
            Logger.error("wx login onWXUninstall");
            builder.wxLoginListener.onWXUninstall();
        }

        // A registration error is reported to the caller through the same onWXUninstall callback
        // as a missing app.
        @Override
        public void onAppRegisterError() {
            super.onAppRegisterError();
            Logger.error("wx login appRegister error");
            builder.wxLoginListener.onWXUninstall();
        }

        @Override
        public void onPreLogState(boolean b) {
            super.onPreLogState(b);
            builder.wxLoginListener.onPreLogState(b);
        }
    };

    /**
     * The single sink for payment outcomes from pay(). It turns the string id back into an int
     * with Integer.parseInt, which throws for a non-numeric id, before calling
     * builder.paymentResultListener.
     */
    private PayListener payListener = new PayListener() {
        @Override
        public void onPaySuccess(String propsId, String payload, PayTarget target, String payType) {
            Logger.debug("pay success:" + propsId + " payload:" + payload);
            // A payload that is null or only whitespace selects the plain success callback.
            // pay(int) passes "", so it always takes that branch.
            if (payload != null && payload.trim().length() > 0) {
                builder.paymentResultListener.onPaymentSuccessWithPayload(Integer.parseInt(propsId), target.orderId, target.purchaseToken, payload);
            } else
                builder.paymentResultListener.onPaymentSuccess(Integer.parseInt(propsId), target.orderId, target.purchaseToken);

            //save payment information to clickhouse
            int paySuccessTimes = AndroidSdk.getInteger("pay_success_times", 0) + 1;
            AndroidSdk.setInteger("pay_success_times", paySuccessTimes);
            float paidRevenue = AndroidSdk.getFloat("total_paid_revenue", 0);
            try {
                if (target != null) {
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("orderId", target.orderId);
                    properties.put("paymentType", target.method);
                    properties.put("billId", target.billId);
                    properties.put("sku", target.title);
                    properties.put("itemid", target.title);
                    properties.put("price", target.price);
                    // feeValue is in fen, so 600 is reported as revenue 6.0.
                    properties.put("revenue", target.feeValue / 100.0f);
                    properties.put("currency", target.currency);
                    properties.put("purchaseToken", target.purchaseToken);
                    if (paySuccessTimes == 1) {
                        properties.put("catalog", "first_purchase");
                    }
                    properties.put("times", paySuccessTimes);
                    // The running total adds the raw feeValue, not the divided revenue. For
                    // example, a stored 600 plus a new fee of 300 gives 900.
                    paidRevenue += target.feeValue;
                    properties.put("total_revenue", paidRevenue);
                    AndroidSdk.setFloat("total_paid_revenue", paidRevenue);
                    AndroidSdk.trackToClickHouse("iap_purchased", properties);
                }
            } catch (Exception e) {
                Logger.error("load pay result to CH failed:" + e.getMessage());
            }
            if (target != null)
                AndroidSdk.trackPaid(target.price);
        }

        @Override
        public void onPayFailed(String propsId, String message, String payload) {
            Logger.debug("pay fail:" + propsId + " reason:" + message + " payload:" + payload);
            builder.paymentResultListener.onPaymentFail(Integer.parseInt(propsId));
            AndroidSdk.trackToClickHouse("iap_failed");
        }

        @Override
        public void onWXLoginError() {
            builder.paymentResultListener.onWXLoginError();
        }
    };


    /**
     * Joins appId, "thunder", ten random characters and the reversed current millis, then keeps
     * the first 31 characters. For example, with a five-character appId the prefix is 22
     * characters, so 9 characters of the reversed time remain; reversing puts the fast-changing
     * low digits first, so those kept digits vary from call to call.
     */
    private String randomOrderNo() {
        return ("" + SdkConfig.config().appId + "thunder" + randomStr(10) + new StringBuilder("" + System.currentTimeMillis()).reverse().toString()).substring(0, 31);
    }

    /**
     * Each character is drawn from the 62 letters and digits using a new java.util.Random. Its
     * output is not meant to be unpredictable.
     */
    private String randomStr(int length) {
        Random rand = new Random();
        StringBuilder r = new StringBuilder();
        String chars = "0123456789QWERTYUIOPLKJHGFDSAZXCVBNMqwertyuioplkjhgfdsazxcvbnm";
        for (int i = 0; i < length; i++) {
            r.append(chars.charAt(rand.nextInt(chars.length())));
        }
        return r.toString();
    }

    /**
     * Looks up the fee entry by the id as a string, then opens the account SDK's charge view only
     * for an adult user. Every outcome arrives later through payListener, so the return value is
     * always 0 and says nothing about success.
     */
    @Override
    public int pay(int propsId, String payload) {
        final SdkConfig.PaymentEntity.FeeEntity fee = SdkConfig.config().getPaymentEntry("" + propsId);
        if (fee != null) {
            if (isAdult) {
                // The same orderId goes to the SDK and into the PayTarget on success, which links
                // the reported order to the one created here.
                final String orderId = randomOrderNo();
                LdUserInfo userInfo = LdSdkManger.getInstance().getUserInfo();
                // The name sent is the first non-empty value among realName, email and username,
                // falling back to uid. For example, with empty realName and email and username
                // "abc", the name is "abc".
                String realName = !TextUtils.isEmpty(userInfo.realName)?userInfo.realName:
                        (TextUtils.isEmpty(userInfo.email)?
                                    (TextUtils.isEmpty(userInfo.username)?userInfo.uid:userInfo.username):
                                    userInfo.email);
                LdPayInfo pay = new LdPayInfo();
                pay.orderId = orderId;
                pay.amount = String.valueOf(fee.feeValue);//支付金额，单位分
                pay.productId = "12" ;//商品id
                pay.productDesc = fee.desc;//商品扩展信息
                pay.productName = fee.title;//商品名称
                pay.roleId =  AndroidSdk.getConfig(11) ;//用户id
                pay.roleName = realName;//用户名
                pay.serverId = "1";//服务器id
                pay.serverName = "1服";//服务器名称
                LdSdkManger.getInstance().showChargeView(SdkEnv.getActivity(), pay, new PayCallback() {
                    @Override
                    public void paySuccess(String orderPdNo, String productId, String purchaseData) {
                        PayTarget target = new PayTarget();
                        target.method = "thunder";
                        target.billId = fee.billId;
                        target.payload = payload;
                        target.orderId = orderId;
                        target.title = fee.title;
                        target.feeValue = fee.feeValue;
                        target.currency = "CNY";
                        payListener.onPaySuccess(fee.billId, payload, target, "thunder");
                    }

                    @Override
                    public void payFail(String msg) {
                        payListener.onPayFailed(fee.billId, msg, payload);
                    }

                    @Override
                    public void payCancel() {
                        // A cancel is reported as a failure with the reason "user cancel", so
                        // callers cannot tell it apart from other failures by callback alone.
                        payListener.onPayFailed(fee.billId, "user cancel", payload);
                    }
                });


            } else {
                // Outcomes that did not come from the SDK pass the numeric propsId as a string, so
                // Integer.parseInt in onPayFailed can parse it.
                payListener.onPayFailed(String.valueOf(propsId), "User underage", "");
            }
        } else {
            Logger.error("billId:" + propsId + "  does not exist!!!");
            payListener.onPayFailed(String.valueOf(propsId), "not adult", "");

        }
        return 0;
    }

    /**
     * Delegates with an empty payload, which selects the plain onPaymentSuccess callback.
     */
    @Override
    public int pay(int billId) {
        return pay(billId, "");
    }


    /**
     * Asks the IPUtil.KEY_ORDER_UNCONFIRM endpoint for orders the server has not confirmed and
     * reports each one as a success. When no user is stored, me() returns null, getString throws a
     * NullPointerException, and the outer catch ends the call without a request. paymentType is
     * not used.
     */
    @Override
    public void query(int paymentType) {
        JSONObject user = me();
        try {
            // The stored user JSON must contain openId, loginCode and unionId; a missing key
            // throws and no request is sent.
            String uuid = user.getString("openId");
            String loginCode = user.getString("loginCode");
            String unionId = user.getString("unionId");

            FormBody body = OkHttpClientUtil.getFormBodyBuilder()
                    .add("uuid", uuid)
                    .add("login_code", loginCode)
                    .add("unionId", unionId)
                    .build();
            Request request = OkHttpClientUtil.getRequestBuilder(IPUtil.KEY_ORDER_UNCONFIRM)
                    .method("POST", body)
                    .build();

            OkHttpClientUtil.getOkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Logger.warning("error to query user payment info");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String data = response.body().string();
                        JSONObject obj = new JSONObject(data);
                        JSONArray arr = obj.getJSONArray("data");
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject item = arr.getJSONObject(i);
                            String orderId = item.getString("orderId");
                            String billId = item.getString("payId");
                            String purchaseToken = item.getString("purchaseToken");
                            // An entry is only reported when it has both an order id and a pay id
                            // and the payment listener exists. payId is parsed as an int, so a
                            // non-numeric value throws and drops the remaining entries.
                            if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(billId)
                                    && builder != null && builder.paymentResultListener != null) {
                                builder.paymentResultListener.onPaymentSuccess(Integer.parseInt(billId), orderId, purchaseToken);
                            }

                        }
                        Logger.error(obj.toString());
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {

        }

    }

    /**
     * The account SDK's state is only reported when a stored user exists; otherwise
     * onPreLogState(false) is sent. The method returns false whatever either check finds, so
     * callers should rely on the listener callback.
     */
    @Override
    public boolean isLogin() {
        boolean isLogin = LdSdkManger.getInstance().isLogin();
        if (me() != null) {
            builder.wxLoginListener.onPreLogState(isLogin);
        } else {
            builder.wxLoginListener.onPreLogState(false);
        }
        return false;
    }

    @Override
    public JSONObject getConfig() {
        return SdkConfig.config().getData();
    }

    /**
     * Returns the stored user only when it parses and has a non-empty openId. A missing entry
     * (stored default ""), malformed JSON or a missing key makes the parse or lookup throw, which
     * returns null.
     */
    @Override
    public JSONObject me() {
        try {
            String data = AndroidSdk.getString("sdkUserInfo", "");
            JSONObject obj = new JSONObject(data);
            String user = obj.getString("openId");
            if (TextUtils.isEmpty(user)) {
                return null;
            }
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject getPaymentDatas() {
        return SdkConfig.config().getPaymentDatas();
    }

    /**
     * The int id is turned into a string key, matching the lookup pay() uses.
     */
    @Override
    public JSONObject getPaymentData(int billId) {
        return SdkConfig.config().getPaymentData("" + billId);
    }


    @Override
    public void shareRecentRecordVideo(TaskFeedback feedback) {

    }

    @Override
    public void startRecording(TaskFeedback feedback) {

    }

    @Override
    public boolean isRecordingSupported() {
        return false;
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public void pauseRecording() {

    }

    @Override
    public void continueRecording() {

    }

    @Override
    public void stopRecording(TaskFeedback feedback) {

    }

    /**
     * Returns 0 whatever the user's state; age gating in this class depends on isAdult instead.
     */
    @Override
    public int getIdCardVerifyedAge() {
        return 0;
    }

    /**
     * The lifecycle hooks from onStart to onResume take no action; only onCreate and onDestroy do
     * work in this class.
     */
    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void achievementReach(String achievID) {
    }

    @Override
    public void achievementAddSteps(String achievID, int steps) {
    }

    @Override
    public void achievementSetSteps(String achievID, int steps) {
    }

    @Override
    public void showAchievement() {
    }

    @Override
    public boolean isVIPUser() {
        return false;
    }

    @Override
    public void cancelSubscription(int eventCode) {
    }

    @Override
    public void pauseGame() {
    }

    @Override
    public void resetIdCheck() {
    }

    @Override
    public void verifyIdCard() {
    }

}
