/*
 * One answer per charge.
 */
package com.ld.sdk.account.api;

/** Stand-in for the LD game SDK (see LdSdkManger). */
public interface PayCallback {
    void paySuccess(String orderPdNo, String productId, String purchaseData);

    void payFail(String msg);

    void payCancel();
}
