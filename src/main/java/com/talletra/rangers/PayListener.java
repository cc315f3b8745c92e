/*
 * Receives a channel payment's outcome: success with the target and pay type, failure with a
 * message, or a login error.
 */
package com.talletra.rangers;

import com.talletra.rangers.wxapi.PayTarget;

/** Answers a payment taken through the channel. */
public interface PayListener {
    void onPaySuccess(String propsId, String payload, PayTarget target, String payType);

    void onPayFailed(String propsId, String message, String payload);

    void onWXLoginError();
}
