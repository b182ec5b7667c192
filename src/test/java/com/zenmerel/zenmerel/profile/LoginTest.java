/*
 * Tests four login paths: SMS login in LoginActivity through the SMS SDK and Stands, the SDK's
 * failure callbacks, the one-key login page shown by LaunchLoginHelper, and the pay callback
 * activity. waitFor polls a condition, with real sleeps between main-looper runs so the SDK's and
 * network threads can finish. withText finds views in a dialog's tree by their exact text.
 */
package com.zenmerel.zenmerel.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.sms.UMSMS;
import com.umeng.sms.listener.UMSMSCodeListener;
import com.zenmerel.zenmerel.App;
import com.zenmerel.zenmerel.Config;
import com.zenmerel.zenmerel.R;
import com.zenmerel.zenmerel.Stands;
import com.zenmerel.zenmerel.event.LoginEvent;
import com.zenmerel.zenmerel.profile.activity.LoginActivity;
import com.zenmerel.zenmerel.profile.util.LaunchLoginHelper;
import com.zenmerel.zenmerel.wxapi.WXPayEntryActivity;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void stands() {
        Stands.start();
    }

    /**
     * Runs up to 200 rounds of a 50 ms real sleep, about 10 s in all. The condition is checked
     * before each round, so one that already holds returns at once, and the final assert fails the
     * test on timeout. idle() runs only tasks already due and does not move the looper clock.
     */
    private static void waitFor(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 200 && !ok.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ok.getAsBoolean());
    }

    /**
     * Depth-first, returning the first view in layout order whose text equals the argument
     * exactly. Visibility is not checked, and null comes back when nothing matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void smsLoginChecksInputThenLogsInWithTheNumber() throws Exception {
        // The app is signed and both SDK calls are made before LoginActivity is built.
        Stands.signApp();
        App app = (App) RuntimeEnvironment.getApplication();
        UMConfigure.init(app, "YOUR_UMENG_APPKEY", "official", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMSMS.setSMSSDKInfo(app, "YOUR_UMSMS_SECRET");
        List<LoginEvent> events = new ArrayList<>();
        // Collects every LoginEvent posted during the test; only the last one is checked at the
        // end.
        LiveEventBus.get(LoginEvent.class).observeForever(events::add);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView getCode = a.findViewById(R.id.tv_get_code);
        TextView phone = a.findViewById(R.id.et_phone);
        TextView code = a.findViewById(R.id.et_code);
        Spanned links = (Spanned) ((TextView) a.findViewById(R.id.tv_policy_agreement)).getText();
        // The second link of the policy text; the test checks only that the page it opens ends in
        // user_policy.html.
        links.getSpans(0, links.length(), ClickableSpan.class)[1].onClick(getCode);
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("EXTRA_URL").endsWith("user_policy.html"));
        // Each click stops at the first unmet check. First the box is unticked, then the number
        // has 10 digits, and with the box ticked and 11 digits a code is sent.
        getCode.performClick();
        assertEquals("请同意服务条款", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.cb_argument)).setChecked(true);
        phone.setText("1380013800");
        getCode.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13800138000");
        getCode.performClick();
        waitFor(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // Once the code is sent, the button's text becomes the countdown.
        assertEquals("60S", getCode.getText().toString());
        // The code Stands recorded as sent to this number.
        String sent = Stands.sms.lastCode("13800138000");
        a.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Always differs from the sent code: if the sent code is "000000" the test types "111111",
        // otherwise "000000".
        code.setText(sent.equals("000000") ? "111111" : "000000");
        a.findViewById(R.id.tv_login).performClick();
        // String.valueOf turns a missing toast into "null", so the poll does not throw before any
        // toast exists.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码验证失败"));
        code.setText(sent);
        a.findViewById(R.id.tv_login).performClick();
        waitFor(a::isFinishing);
        // The number reaches both the stored account and the posted event.
        assertEquals("13800138000", Config.INSTANCE.getMCurrAccount().getMobile());
        assertEquals("13800138000", events.get(events.size() - 1).getAccount().getMobile());
    }

    @Test
    public void smsInitFailuresReachTheListener() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        UMConfigure.init(app, "YOUR_UMENG_APPKEY", "official", UMConfigure.DEVICE_TYPE_PHONE, "");
        // Both keys are cleared before setSMSSDKInfo sets the SDK up again below.
        UMSMS.accessKey = UMSMS.hmacSecret = null;
        List<String> failures = new ArrayList<>();
        // Records every callback as text, so an unexpected success shows up as "sent" in the list.
        UMSMSCodeListener listener = new UMSMSCodeListener() {
            public void getCodeSuccess(String body) { failures.add("sent"); }
            public void getCodeFailed(int code, String message) { failures.add(code + " " + message); }
        };
        String proxyPort = System.getProperty("https.proxyPort");
        // Binding port 0 takes a free port, and the socket closes at the end of the block. The
        // HTTPS proxy port is then pointed at that closed port for the request.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            UMSMS.setSMSSDKInfo(app, "YOUR_UMSMS_SECRET");
            UMSMS.getVerificationCode("13800138000", "SMS_204985615", listener);
            waitFor(() -> failures.size() == 1);
        } finally {
            // Restores the previous proxy port whether or not the wait succeeded.
            System.setProperty("https.proxyPort", proxyPort);
        }
        // The first callback must be a failure with this exact code and message.
        assertEquals("-10008 \u8bf7\u68c0\u67e5\u7f51\u7edc", failures.get(0));
        // An unsigned app has no signature to send at init.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = null;
        UMSMS.getVerificationCode("13800138000", "SMS_204985615", listener);
        waitFor(() -> failures.size() == 2);
        // After that failure the SDK no longer reports a request in progress.
        assertFalse(UMSMS.inProgress);
    }

    @Test
    public void oneKeyPageHandsTheTokenOrSwitchesToSmsLogin() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> tokens = new ArrayList<>();
        LaunchLoginHelper helper = new LaunchLoginHelper(a, new LaunchLoginHelper.OneKeyLoginCallback() {
            public void success(String token) { tokens.add(token); }
            public void failed(String errorMsg) { tokens.add("failed " + errorMsg); }
        });
        helper.launchOneKeyLogin();
        Dialog page = ShadowDialog.getLatestDialog();
        // Tapping the one-key button hands exactly one token to the callback, and the token starts
        // with "sim-".
        withText(page.getWindow().getDecorView(), a.getString(R.string.my_phone_number_one_key_login)).performClick();
        assertEquals(1, tokens.size());
        assertTrue(tokens.get(0).startsWith("sim-"));
        // This text closes the page and starts LoginActivity.
        withText(page.getWindow().getDecorView(), "其他手机号登录").performClick();
        assertFalse(page.isShowing());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        helper.launchOneKeyLogin();
        page = ShadowDialog.getLatestDialog();
        // The parent of that text holds the page's other controls, and every ImageView among them
        // is clicked.
        ViewGroup root = (ViewGroup) withText(page.getWindow().getDecorView(), "其他手机号登录").getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ImageView) root.getChildAt(i).performClick();
        }
        assertFalse(page.isShowing());
        // Closing the page this way adds neither a token nor a failure.
        assertEquals(1, tokens.size());
    }

    @Test
    public void weChatPayCallbackClosesOnAForeignIntent() {
        // Built with no extras, the activity finishes during setup.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().isFinishing());
    }
}
