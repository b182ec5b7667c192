package com.umeng.sms.listener;

/**
 * Answer to UMSMS.getVerificationCode: the gateway's reply body, or its error code and message.
 */
public interface UMSMSCodeListener {
    void getCodeSuccess(String body);

    void getCodeFailed(int code, String message);
}
