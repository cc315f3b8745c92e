/*
 * Called before init returns.
 */
package com.ld.sdk.account.api;

/** Stand-in for the LD game SDK (see LdSdkManger). */
public interface InitCallBack {
    void onSuccess();

    void onFail(String msg);
}
