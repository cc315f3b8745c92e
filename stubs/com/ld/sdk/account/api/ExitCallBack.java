/*
 * showExitView passes code 0.
 */
package com.ld.sdk.account.api;

/** Stand-in for the LD game SDK (see LdSdkManger). */
public interface ExitCallBack {
    void onFinish(int code, String message);
}
