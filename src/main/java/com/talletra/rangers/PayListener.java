package com.talletra.rangers;

import com.talletra.rangers.wxapi.PayTarget;

/** Answers a payment taken through the channel. */
public interface PayListener {
    void onPaySuccess(String propsId, String msg, PayTarget target, String payType);

    void onPayFailed(String propsId, String message, String payType);

    void onWXLoginError();
}
