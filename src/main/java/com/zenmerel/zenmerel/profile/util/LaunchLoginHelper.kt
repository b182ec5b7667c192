/*
 * Wraps the UMVerifyHelper one-key phone login. The constructor creates the token listener and the
 * helper. launchOneKeyLogin fetches the helper again, applies the page layout and custom views,
 * then requests a token. Token results come back through the listener, which reports to
 * OneKeyLoginCallback and controls the auth page. Page clicks reach the private handlers through
 * the companion's static forwarders, which take the owning instance as their first argument.
 */
package com.zenmerel.zenmerel.profile.util

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.jesse.log.logd
import com.blankj.utilcode.util.SizeUtils
import com.zenmerel.zenmerel.App
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.profile.activity.LoginActivity
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.umeng.umverify.view.UMAuthRegisterViewConfig
import com.umeng.umverify.view.UMAuthUIConfig
import org.json.JSONObject

class LaunchLoginHelper(val context: Context, val callback: OneKeyLoginCallback) {

    /**
     * Every page action goes through this field: quitting the page, hiding the loading indicator
     * and configuring the UI.
     */
    private lateinit var mPhoneNumberAuthHelper: UMVerifyHelper
    private lateinit var mTokenResultListener: UMTokenResultListener

    /**
     * These static forwarders let code that holds only an instance call its private handlers. For
     * example, handleAuthUiResult(owner, code, ctx, json) calls owner.handleAuthUiResult(code,
     * ctx, json).
     */
    companion object {
        @JvmStatic
        fun handleAuthUiResult(owner: LaunchLoginHelper, code: String?, context: Context, jsonObj: String) {
            owner.handleAuthUiResult(code, context, jsonObj)
        }

        @JvmStatic
        fun onOtherLoginClick(owner: LaunchLoginHelper, context: Context) {
            owner.onOtherLoginClick(context)
        }

        @JvmStatic
        fun onBackButtonClick(owner: LaunchLoginHelper, context: Context) {
            owner.onBackButtonClick(context)
        }
    }

    interface OneKeyLoginCallback {
        fun success(token: String)
        fun failed(errorMsg: String)
    }

    /**
     * Runs during construction, so both lateinit fields are set before any public method can be
     * called.
     */
    init {
        init()
    }

    private fun init() {
        mTokenResultListener = object : UMTokenResultListener {
            // The SDK's JSON is parsed so its msg can be passed to the callback. If parsing
            // throws, the callback is skipped, but the page is still closed.
            override fun onTokenFailed(json: String) {
                logd("获取token失败: $json")
                try {
                    val ret = UMTokenRet.fromJson(json)
                    callback.failed(ret.msg)
                } catch (e: Throwable) {
                }
                mPhoneNumberAuthHelper.quitLoginPage()
            }

            override fun onTokenSuccess(json: String) {
                try {
                    val ret = UMTokenRet.fromJson(json)
                    // Only two codes do anything: 600001 is only logged, and 600000 passes the
                    // token to success and hides the loading indicator. If the token is null, !!
                    // throws, the catch below handles it, and success is not called.
                    if ("600001".equals(ret.getCode())) {
                        Log.i("TAG", "唤起授权页成功：$json")
                    } else if ("600000".equals(ret.getCode())) {
                        callback.success(ret.token!!)
                        mPhoneNumberAuthHelper.hideLoginLoading()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(App.getInstance(), mTokenResultListener)
        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO")

    }

    fun launchOneKeyLogin() {
        // Fetched again with the same listener before each launch, and then configured before the
        // token request, so the page opens with these settings.
        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(App.getInstance(), mTokenResultListener)
        configAuthUI()
        mPhoneNumberAuthHelper.getLoginToken(context, 5000)
    }

    fun quitLoginPage() {
        mPhoneNumberAuthHelper.quitLoginPage()
    }

    private fun configAuthUI() {
        // Each LaunchLoginClickListener gets this helper and a distinct index: 0 for the SDK's own
        // click listener, 1 for the switch text and 2 for the close button.
        mPhoneNumberAuthHelper.setUIClickListener(LaunchLoginClickListener(this, 0))
        // Earlier registrations are cleared first, so repeated launches do not add duplicate
        // custom views.
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
        mPhoneNumberAuthHelper.addAuthRegistViewConfig(
            "switch_msg", UMAuthRegisterViewConfig.Builder()
                .setView(initSwitchView(450))
                .setRootViewId(0)
                .setCustomInterface(LaunchLoginClickListener(this, 1))
                .build()
        )

        mPhoneNumberAuthHelper.addAuthRegistViewConfig(
            "back_btn", UMAuthRegisterViewConfig.Builder()
                .setView(initCloseView())
                .setRootViewId(0)
                .setCustomInterface(LaunchLoginClickListener(this, 2))
                .build()
        )

        // The Y offsets grow down the page: the logo at 110 with height 80 ends at 190, then come
        // the slogan at 200, the number at 270, the button at 380 and the switch text at 450.
        val builder = UMAuthUIConfig.Builder()
            .setPageBackgroundPath("img_login_bg")
            .setAppPrivacyOne("《用户协议》", "file:///android_asset/user_rule.html")
            .setAppPrivacyTwo("《隐私政策》", "file:///android_asset/user_policy.html")
            .setCheckedImgDrawable(ContextCompat.getDrawable(context, R.drawable.ic_checkbox_selected))
            .setUncheckedImgDrawable(ContextCompat.getDrawable(context, R.drawable.ic_checkbox_unselect))
            .setLightColor(true)
            .setStatusBarColor(Color.TRANSPARENT)
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            .setNavHidden(true)
            .setBottomNavColor(Color.WHITE)
            .setWebViewStatusBarColor(Color.WHITE)
            .setLogoImgPath("ic_launcher")
            .setLogoWidth(80)
            .setLogoHeight(80)
            .setLogoOffsetY(110)
            .setSloganText("话梨")
            .setSloganTextColor(ContextCompat.getColor(context, R.color.content_text_color))
            .setSloganTextSizeDp(20)
            .setSloganOffsetY(200)
            .setNumberColor(ContextCompat.getColor(context, R.color.black))
            .setNumberSizeDp(32)
            .setNumFieldOffsetY(270)
            .setLogBtnMarginLeftAndRight(30)
            .setLogBtnTextSizeDp(16)
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnText(context.getString(R.string.my_phone_number_one_key_login))
            .setLogBtnOffsetY(380)
            .setLogBtnBackgroundPath("shape_login_btn_bg")
            .setSwitchAccHidden(true)
            .setPrivacyTextSizeDp(14)
            .setProtocolGravity(Gravity.START)
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullScreen(true)
        mPhoneNumberAuthHelper.closeAuthPageReturnBack(false)

        mPhoneNumberAuthHelper.setAuthUIConfig(builder.create())
    }

    private fun initCloseView(): View {
        val closeView = ImageView(context)
        // An 18 dp padding on each side of a 50 dp square leaves 14 dp for the icon.
        val padding = SizeUtils.dp2px(18f)
        closeView.setPadding(padding, padding, padding, padding)
        closeView.setImageResource(R.drawable.ic_close)
        closeView.layoutParams =
            RelativeLayout.LayoutParams(SizeUtils.dp2px(50f), SizeUtils.dp2px(50f))
        return closeView
    }

    private fun initSwitchView(marginTop: Int): View {
        val switchView = TextView(context)
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(40f))
        // Only the top margin is set; the CENTER_HORIZONTAL rule below does the horizontal
        // centring.
        params.setMargins(0, SizeUtils.dp2px(marginTop.toFloat()), 0, 0)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        switchView.text = "其他手机号登录"
        switchView.setTextColor(Color.parseColor("#A5A5A5"))
        switchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        switchView.layoutParams = params
        return switchView;
    }

    private fun handleAuthUiResult(code: String?, context: Context, jsonObj: String) {
        // jsonObj is parsed before the code is checked, so malformed JSON throws for every code,
        // including codes that never read it.
        val jsonObject = JSONObject(jsonObj)
        // 700000 and 700001 close the page, 700002 reads isChecked, and 700003, 700004 and any
        // other code do nothing.
        when (code) {
            "700000" -> {
                logd("点击了授权页默认返回按钮")
                mPhoneNumberAuthHelper.quitLoginPage()
            }
            "700001" -> {
                logd("点击了授权页默认切换其他登录方式")
                mPhoneNumberAuthHelper.quitLoginPage()
            }
            "700002" -> {
                val isChecked = jsonObject.getBoolean("isChecked")
            }
            "700003" -> {
            }
            "700004" -> {
            }
            else -> {}
        }
    }

    private fun onBackButtonClick(context: Context) {
        // Closes the auth page without calling either callback method.
        mPhoneNumberAuthHelper.quitLoginPage()
    }

    private fun onOtherLoginClick(context: Context) {
        // Starts LoginActivity from the helper's own context rather than the parameter, then
        // closes the auth page.
        this.context.startActivity(Intent(this.context, LoginActivity::class.java))
        mPhoneNumberAuthHelper.quitLoginPage()
    }
}
