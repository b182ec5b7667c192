/*
 * Sends one SMS verification-code request when run: mode 0 asks the server for a code and saves
 * the returned token in UMSMS.token, and any other mode asks the server to verify a code,
 * accepting it only if the returned token equals that saved one. Both paths build a body through
 * UMSMS, post it signed with UMSMS.appKey and an optional hashed test-device id, report through
 * the listener, and clear UMSMS's in-progress flag at the end.
 */
package app.sms;

import android.text.TextUtils;

import com.umeng.sms.UMSMS;
import com.umeng.sms.listener.UMSMSCheckListener;
import com.umeng.sms.listener.UMSMSCodeListener;

import sms.SmsHttpClient;
import sms.SmsResponse;

public final class SmsTask implements Runnable {
    public final int mode;
    public final String code;
    public final String phoneNumber;
    public final Object listener;

    /**
     * The listener is stored as Object and cast by mode, so it must be a UMSMSCodeListener for
     * mode 0 and a UMSMSCheckListener otherwise, or null for no callbacks.
     */
    public SmsTask(String code, String phoneNumber, int mode, Object listener) {
        this.mode = mode;
        this.code = code;
        this.phoneNumber = phoneNumber;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Stays null, and is posted as null, unless a test device id exists and its MD5 hex string
        // is non-empty, in which case the lower-cased hash is sent.
        String deviceId = null;
        // mode 0 requests a code, any other mode verifies one
        switch (mode) {
            case 0:
                // Every path in this block returns, so mode 0 never falls through to the verify
                // code below; the finally block still runs first.
                try {
                    String body = UMSMS.buildTemplateRequest(code, phoneNumber);
                    try {
                        // Any failure reading or hashing the test device id is swallowed, so the
                        // request still goes out without it.
                        String testDeviceId = SmsHttpClient.getTestDeviceId(UMSMS.appContext);
                        if (!TextUtils.isEmpty(testDeviceId)) {
                            String hash = SmsHttpClient.md5Hex(testDeviceId);
                            if (!TextUtils.isEmpty(hash)) {
                                deviceId = hash.toLowerCase();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    SmsResponse response = UMSMS.postSignedRequest(UMSMS.appKey, "/api/sms/vcode/v2/get", body, deviceId);
                    if (!response.success) {
                        if (listener != null) {
                            ((UMSMSCodeListener) listener).getCodeFailed(response.code, response.message);
                            return;
                        }
                        return;
                    }
                    // An empty token leaves any earlier UMSMS.token in place for the later verify.
                    String token = response.data.getString("token");
                    if (!TextUtils.isEmpty(token)) {
                        UMSMS.token = token;
                    }
                    if (listener != null) {
                        ((UMSMSCodeListener) listener).getCodeSuccess(response.body);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Exceptions are only printed; the listener then receives neither callback.
                    e.printStackTrace();
                    return;
                } finally {
                    UMSMS.setInProgress(false);
                }
        }
        try {
            String body = UMSMS.buildCheckBody(code, phoneNumber);
            try {
                String testDeviceId = SmsHttpClient.getTestDeviceId(UMSMS.appContext);
                if (!TextUtils.isEmpty(testDeviceId)) {
                    String hash = SmsHttpClient.md5Hex(testDeviceId);
                    if (!TextUtils.isEmpty(hash)) {
                        deviceId = hash.toLowerCase();
                    }
                }
            } catch (Exception ignored) {
            }
            SmsResponse response = UMSMS.postSignedRequest(UMSMS.appKey, "/api/sms/vcode/v2/verify", body, deviceId);
            if (response.success) {
                // Server success is not enough: the returned token must equal the one saved by the
                // last code request, otherwise the check fails with -10010.
                if (UMSMS.token.equals(response.data.getString("token"))) {
                    if (listener != null) {
                        ((UMSMSCheckListener) listener).checkCodeSuccess(response.body);
                    }
                } else if (listener != null) {
                    ((UMSMSCheckListener) listener).checkCodeFailed(-10010, "token error");
                }
            } else if (listener != null) {
                ((UMSMSCheckListener) listener).checkCodeFailed(response.code, response.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit path, including exceptions, so this task never leaves the
            // in-progress flag set.
            UMSMS.setInProgress(false);
        }
    }
}
