package app.sms;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.sms.UMSMS;
import com.umeng.sms.listener.UMSMSCheckListener;
import com.umeng.sms.listener.UMSMSCodeListener;

import sms.SmsHttpClient;
import sms.SmsResponse;

/**
 * Runs one SMS request off the caller's thread. Mode 0 requests a code and expects listener to be
 * a UMSMSCodeListener; any other mode verifies and expects a UMSMSCheckListener. A null listener
 * means no callbacks. A listener of the wrong type throws, and that exception is only printed.
 */
public final class SmsTask implements Runnable {
    public final int mode;
    public final String phone;
    public final String code;
    public final Object listener;

    public SmsTask(String phone, String code, int mode, Object listener) {
        this.mode = mode;
        this.phone = phone;
        this.code = code;
        this.listener = listener;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object listener = this.listener;
        String deviceId = null;
        String code = this.code;
        String phone = this.phone;
        // mode 0 requests a code, any other mode verifies one
        switch (mode) {
            case 0:
                // Every path in this try or catch returns, so mode 0 never falls through into the
                // verify request below the switch.
                try {
                    String buildTemplateRequest = UMSMS.buildTemplateRequest(phone, code);
                    Context context = UMSMS.appContext;
                    // A failed device-id lookup is swallowed, and the request is then sent with a
                    // null deviceId.
                    try {
                        String testDeviceId = SmsHttpClient.getTestDeviceId(context);
                        if (!TextUtils.isEmpty(testDeviceId)) {
                            String md5Hex = SmsHttpClient.md5Hex(testDeviceId);
                            if (!TextUtils.isEmpty(md5Hex)) {
                                deviceId = md5Hex.toLowerCase();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    SmsResponse postSignedRequest = UMSMS.postSignedRequest(UMSMS.appKey, "/api/sms/vcode/v2/get", buildTemplateRequest, deviceId);
                    if (!postSignedRequest.success) {
                        if (((UMSMSCodeListener) listener) != null) {
                            ((UMSMSCodeListener) listener).getCodeFailed(postSignedRequest.code, postSignedRequest.message);
                            return;
                        }
                        return;
                    }
                    // The token is stored only when non-empty. Verification later compares against
                    // it, so a request without a token keeps the previous value.
                    String token = postSignedRequest.data.getString("token");
                    if (!TextUtils.isEmpty(token)) {
                        UMSMS.token = token;
                    }
                    if (((UMSMSCodeListener) listener) != null) {
                        ((UMSMSCodeListener) listener).getCodeSuccess(postSignedRequest.body);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    // Runs on every exit, including the early returns and printed exceptions.
                    UMSMS.setInProgress(false);
                }
        }
        try {
            String buildCheckBody = UMSMS.buildCheckBody(phone, code);
            Context context = UMSMS.appContext;
            try {
                String testDeviceId = SmsHttpClient.getTestDeviceId(context);
                if (!TextUtils.isEmpty(testDeviceId)) {
                    String md5Hex = SmsHttpClient.md5Hex(testDeviceId);
                    if (!TextUtils.isEmpty(md5Hex)) {
                        deviceId = md5Hex.toLowerCase();
                    }
                }
            } catch (Exception ignored) {
            }
            SmsResponse postSignedRequest = UMSMS.postSignedRequest(UMSMS.appKey, "/api/sms/vcode/v2/verify", buildCheckBody, deviceId);
            if (postSignedRequest.success) {
                // Needs a token stored by an earlier code request. If none was stored, this
                // throws, the exception is printed, and no callback runs. A mismatch is reported
                // as -10010.
                if (UMSMS.token.equals(postSignedRequest.data.getString("token"))) {
                    if (((UMSMSCheckListener) listener) != null) {
                        ((UMSMSCheckListener) listener).checkCodeSuccess(postSignedRequest.body);
                    }
                } else if (((UMSMSCheckListener) listener) != null) {
                    ((UMSMSCheckListener) listener).checkCodeFailed(-10010, "token error");
                }
            } else if (((UMSMSCheckListener) listener) != null) {
                ((UMSMSCheckListener) listener).checkCodeFailed(postSignedRequest.code, postSignedRequest.message);
            }
        } catch (Exception e) {
            // Errors are only printed; the listener is not told.
            e.printStackTrace();
        } finally {
            UMSMS.setInProgress(false);
        }
    }
}
