package com.umeng.sms.listener;

/**
 * Answer to UMSMS.commitVerificationCode: the gateway's reply body, or its error code and message.
 */
public interface UMSMSCheckListener {
    void checkCodeSuccess(String body);

    void checkCodeFailed(int code, String message);
}
