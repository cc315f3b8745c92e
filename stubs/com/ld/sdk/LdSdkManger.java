/*
 * One static instance holds all state, so the key, sign-in, charge answer and game info persist
 * until changed, and every callback runs before the call returns. Sign-in needs a non-empty key
 * from init; charging and entering need sign-in; a paid charge answers the orderId prefixed with
 * LD plus JSON purchase data. showExitView always answers code 0.
 */
package com.ld.sdk;

import android.app.Activity;
import android.content.Context;

import com.ld.sdk.account.api.EntryCallback;
import com.ld.sdk.account.api.ExitCallBack;
import com.ld.sdk.account.api.InitCallBack;
import com.ld.sdk.account.api.LoginCallBack;
import com.ld.sdk.account.api.PayCallback;

import java.util.UUID;

/**
 * Stand-in for the LD game SDK (sign-in and billing), which can't be had here: only the members this
 * project calls. One account signs in, with generated ids. As a billing stand-in it answers unpaid,
 * and the account is not adult, unless a test's own call (setAdult, setChargeAnswer) says otherwise.
 */
public class LdSdkManger {
    public static final int CHARGE_UNPAID = 0;
    public static final int CHARGE_PAID = 1;
    public static final int CHARGE_CANCELLED = 2;

    private static final LdSdkManger INSTANCE = new LdSdkManger();

    private final LdUserInfo account = new LdUserInfo();
    private String appKey;
    private boolean signedIn;
    private LoginCallBack loginCallBack;
    private int chargeAnswer = CHARGE_UNPAID;
    private LdGameInfo gameInfo;

    private LdSdkManger() {
        account.uid = UUID.randomUUID().toString().replace("-", "");
        account.username = "ld_" + account.uid.substring(0, 8);
        account.email = "";
        account.realName = "";
    }

    public static LdSdkManger getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, InitCallBack callBack) {
        if (appKey == null || appKey.isEmpty()) {
            this.appKey = null;
            callBack.onFail("app key is empty");
            return;
        }
        this.appKey = appKey;
        callBack.onSuccess();
    }

    /** The app key the SDK was initialised with, null before. */
    public String getAppKey() {
        return appKey;
    }

    public void showLoginView(Activity activity, LoginCallBack callBack) {
        if (appKey == null) {
            callBack.loginFail("sdk not initialised");
            return;
        }
        signedIn = true;
        loginCallBack = callBack;
        callBack.loginSuccess(account.uid, UUID.randomUUID().toString(), "union_" + account.uid);
    }

    /** The player signs out from LD's own account view: the game is told through loginLogout. */
    public void logout() {
        signedIn = false;
        if (loginCallBack != null) {
            loginCallBack.loginLogout();
        }
    }

    public boolean isLogin() {
        return signedIn;
    }

    public LdUserInfo getUserInfo() {
        return signedIn ? account : null;
    }

    public void setAdult(boolean adult) {
        account.isAdult = adult;
    }

    public void setChargeAnswer(int answer) {
        chargeAnswer = answer;
    }

    public void showChargeView(Activity activity, LdPayInfo payInfo, PayCallback callback) {
        if (!signedIn) {
            callback.payFail("not signed in");
        } else if (chargeAnswer == CHARGE_PAID) {
            callback.paySuccess("LD" + payInfo.orderId, payInfo.productId,
                    "{\"orderId\":\"" + payInfo.orderId + "\",\"amount\":\"" + payInfo.amount + "\"}");
        } else if (chargeAnswer == CHARGE_CANCELLED) {
            callback.payCancel();
        } else {
            callback.payFail("unpaid");
        }
    }

    public void enterGame(Activity activity, LdGameInfo gameInfo, EntryCallback callback) {
        if (!signedIn) {
            callback.callback(-1, "not signed in");
            return;
        }
        this.gameInfo = gameInfo;
        callback.callback(0, "entered " + gameInfo.serverName);
    }

    /** The role that last entered the game, null before. */
    public LdGameInfo getGameInfo() {
        return gameInfo;
    }

    public void showExitView(Activity activity, ExitCallBack callBack) {
        callBack.onFinish(0, "exit");
    }
}
