// Stand-in for Umeng one-key login's (umverify, not served) helper: only the members LaunchLoginHelper calls.
package com.umeng.umverify;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * getLoginToken shows a plain page (a full-screen Dialog) with the slogan, a login button with the
 * configured text and the custom views registered through addAuthRegistViewConfig (a tap runs
 * their UMCustomInterface). The button hands the token listener code 600000 with a token that
 * stands for this device's SIM (kept in the app's preferences), which the API stand-in's
 * pub/verify turns into an account. Back cancels the page with the control code 700000.
 */
public class UMVerifyHelper {
    private static UMVerifyHelper instance;

    private UMTokenResultListener tokenListener;
    private UMAuthUIControlClickListener uiClickListener;
    private UMAuthUIConfig uiConfig = new UMAuthUIConfig.Builder().create();
    private final Map<String, UMAuthRegisterViewConfig> viewConfigs = new LinkedHashMap<>();
    private Dialog page;

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    /**
     * The info is ignored in this stub; the SDK needs it to authenticate the app before any token
     * can be fetched.
     */
    public void setAuthSDKInfo(String info) {
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    public void addAuthRegistViewConfig(String name, UMAuthRegisterViewConfig config) {
        viewConfigs.put(name, config);
    }

    public void keepAuthPageLandscapeFullScreen(boolean keep) {
    }

    public void closeAuthPageReturnBack(boolean close) {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    /**
     * Does nothing here, since this page shows no loading; in the SDK it hides the loading view
     * shown after the login button is tapped.
     */
    public void hideLoginLoading() {
    }

    public void getLoginToken(Context context, int timeoutMs) {
        quitLoginPage();
        if (!(context instanceof Activity)) {
            tokenListener.onTokenFailed(result("600002", "唤起授权页失败", null));
            return;
        }
        Activity activity = (Activity) context;
        RelativeLayout root = new RelativeLayout(activity);
        int background = drawable(activity, uiConfig.pageBackgroundPath);
        if (background != 0) {
            root.setBackgroundResource(background);
        } else {
            root.setBackgroundColor(Color.WHITE);
        }

        TextView slogan = new TextView(activity);
        slogan.setText(uiConfig.sloganText);
        slogan.setTextColor(uiConfig.sloganTextColor);
        slogan.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.sloganTextSizeDp);
        RelativeLayout.LayoutParams sloganParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sloganParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        sloganParams.topMargin = dp(activity, uiConfig.sloganOffsetY);
        root.addView(slogan, sloganParams);

        // Unlike the SDK's page, this one shows no masked phone number, only the slogan, the login
        // button and the registered views.
        TextView login = new TextView(activity);
        login.setText(uiConfig.logBtnText);
        login.setTextColor(uiConfig.logBtnTextColor);
        login.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.logBtnTextSizeDp);
        login.setGravity(Gravity.CENTER);
        int buttonBackground = drawable(activity, uiConfig.logBtnBackgroundPath);
        if (buttonBackground != 0) {
            login.setBackgroundResource(buttonBackground);
        } else {
            login.setBackgroundColor(Color.BLUE);
        }
        RelativeLayout.LayoutParams loginParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 50));
        loginParams.topMargin = dp(activity, uiConfig.logBtnOffsetY);
        loginParams.leftMargin = loginParams.rightMargin = dp(activity, uiConfig.logBtnMarginLeftAndRight);
        root.addView(login, loginParams);
        login.setOnClickListener(v ->
                tokenListener.onTokenSuccess(result("600000", "获取token成功", simToken(activity))));

        for (UMAuthRegisterViewConfig config : viewConfigs.values()) {
            if (config.view.getParent() != null) {
                ((ViewGroup) config.view.getParent()).removeView(config.view);
            }
            root.addView(config.view);
            if (config.customInterface != null) {
                config.view.setOnClickListener(v -> config.customInterface.onClick(activity));
            }
        }

        // The page is a Dialog over the calling activity in this stub, where the SDK opens its own
        // authorization activity; back cancels the dialog, which reports 700000.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        dialog.setContentView(root);
        dialog.setOnCancelListener(d -> {
            if (uiClickListener != null) {
                uiClickListener.onClick("700000", activity, "{}");
            }
        });
        page = dialog;
        dialog.show();
        tokenListener.onTokenSuccess(result("600001", "唤起授权页成功", null));
    }

    public void quitLoginPage() {
        if (page != null) {
            page.dismiss();
            page = null;
        }
    }

    /** The one-key gateway knows the SIM's number; a token kept per installation stands for it. */
    private static String simToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("umverify_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("sim", null);
        if (token == null) {
            token = "sim-" + UUID.randomUUID();
            prefs.edit().putString("sim", token).apply();
        }
        return token;
    }

    private static String result(String code, String msg, String token) {
        try {
            JSONObject o = new JSONObject().put("code", code).put("msg", msg);
            if (token != null) {
                o.put("token", token);
            }
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int drawable(Context context, String name) {
        return name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
