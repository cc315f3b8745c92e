/*
 * Kept by LdSdkManger for loginLogout.
 */
package com.ld.sdk.account.api;

/** Stand-in for the LD game SDK (see LdSdkManger). */
public interface LoginCallBack {
    void loginSuccess(String openId, String loginCode, String unionId);

    void loginFail(String msg);

    void loginLogout();

    void exitGame();

    void accountCancellation();
}
