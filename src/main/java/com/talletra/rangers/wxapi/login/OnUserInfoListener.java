/*
 * A sign-in answer: subclasses must handle success with a UserInfo and errors with a message; the
 * other callbacks are optional.
 */
package com.talletra.rangers.wxapi.login;

/** Answers a sign-in; the optional callbacks do nothing until overridden. */
public abstract class OnUserInfoListener {
    public abstract void onSuccess(UserInfo userInfo);

    public abstract void onError(String msg);

    public void onWXUninstall() {
    }

    public void onAppRegisterError() {
    }

    public void onPreLogState(boolean isLogin) {
    }
}
