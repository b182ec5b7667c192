/*
 * Runs the launch screen: if the user has already agreed to the terms it starts the SDK and moves
 * on after a delay, otherwise it shows a consent dialog first. initData asks LaunchViewModel for
 * the market-checking state, and its LiveData writes the result into Config.isMarketCheckingMode.
 * gotoNextPage reads that flag only when navigation fires, so the value present at that moment
 * picks the next screen. The companion functions take the activity as a parameter and reach its
 * private members, sharing mAgreementDialog with showUserAgreementDialog.
 */
package com.zenmerel.zenmerel.main

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.zenmerel.core.base.BaseBindingActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.zenmerel.zenmerel.App
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.WebActivity
import com.zenmerel.zenmerel.check.MarketCheckingActivity
import com.zenmerel.zenmerel.databinding.ActivityLaunchBinding
import com.zenmerel.zenmerel.databinding.DialogLaunchUserAgreementBinding
import com.zenmerel.zenmerel.channel
import com.zenmerel.zenmerel.main.viewmodel.LaunchViewModel
import com.umeng.commonsdk.UMConfigure
import com.umeng.sms.UMSMS

@SuppressLint("CustomSplashScreen")
class LaunchActivity : BaseBindingActivity<ActivityLaunchBinding>() {
    /**
     * Its isCheckingLD result is the only source in this class for Config.isMarketCheckingMode.
     */
    private val mViewModel: LaunchViewModel by viewModels()
    /**
     * Set only by showUserAgreementDialog, so it stays null on the already-agreed path and the ?.
     * dismiss calls in the companion then do nothing.
     */
    private var mAgreementDialog: Dialog? = null

    private fun gotoNextPageDelay() {
        // Posting on the root view runs the navigation on the main thread about 3000 ms later.
        mViewBinding.root.postDelayed(LaunchRunnable(this, 1), 3000)
    }

    companion object {
        @JvmStatic
        fun gotoNextPage(activity: LaunchActivity) {
            // Read at navigation time, not at launch, so a checkingState result that arrives
            // within the delay still decides the destination.
            if (Config.isMarketCheckingMode) {
                activity.startActivity(Intent(activity, MarketCheckingActivity::class.java))
            } else {
                activity.startActivity(Intent(activity, MainActivity::class.java))
            }
            // Finishing removes the launch screen, so Back from the next screen does not return
            // here.
            activity.finish()
        }

        @JvmStatic
        fun openUserAgreement(activity: LaunchActivity, view: View) {
            val intent = Intent(activity, WebActivity::class.java)
            // Both documents are loaded from files bundled in the app's assets.
            intent.putExtra("EXTRA_URL", "file:///android_asset/user_rule.html")
            activity.startActivity(intent)
        }

        @JvmStatic
        fun openPrivacyPolicy(activity: LaunchActivity, view: View) {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("EXTRA_URL", "file:///android_asset/user_policy.html")
            activity.startActivity(intent)
        }

        @JvmStatic
        fun agreeUserAgreement(activity: LaunchActivity, view: View) {
            // Recorded before anything else so that initView takes the direct branch whenever it
            // reads this flag.
            Config.isAgreeUserAgreement = true
            activity.initUMSdk()
            activity.mAgreementDialog?.dismiss()
            // Uses the same delayed navigation as the already-agreed path in initView.
            activity.gotoNextPageDelay()
        }

        @JvmStatic
        fun cancelAgreement(activity: LaunchActivity, view: View) {
            activity.mAgreementDialog?.dismiss()
            // Declining closes the dialog and the activity without starting the SDK or navigating
            // anywhere.
            activity.finish()
        }
    }

    /**
     * 初始化友盟SDK
     */
    private fun initUMSdk() {
        // Reached only after consent, either from initView or from agreeUserAgreement.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", App.getInstance().channel, UMConfigure.DEVICE_TYPE_PHONE, "")
        UMSMS.setSMSSDKInfo(App.getInstance(), "YOUR_UMSMS_SECRET")
    }

    private fun showUserAgreementDialog() {
        mAgreementDialog = Dialog(this, R.style.AgreementDialogTheme)
        val bindingDialog = DialogLaunchUserAgreementBinding.inflate(layoutInflater)

        // Only the two bracketed titles carry click spans; the text around them stays plain.
        val builder = SpanUtils()
            .append("以下是个人信息保护指引:\n1、您可以查看完整版")
            .append("《用户协议》")
            .setClickSpan(Color.parseColor("#1E88E5"), true, LaunchClickListener(this, 0))
            .append("和")
            .append("《隐私政策》")
            .setClickSpan(Color.parseColor("#1E88E5"), true, LaunchClickListener(this, 1))
            .append("以便了解我们收集、使用、共享、存储信息的情况，以及对信息的保护措施。\n")

            .append("2、在使用本软件时，我们会收集、使用设备标识信息用于用户账号生成。\n")

        builder.append("3、我们可能会申请以下权限：\n")
            .append("（1）访问电话，以保障软件服务的安全运营及效率，并用于统计及安全校验；\n")
            .append("（2）开启无线数据，您可以通过连接无线网络和蜂窝数据来实现本软件需要的联网功能；\n")
            .append("以上权限不会默认开启，您有权拒绝或取消授权。")
            .append("如您同意请点击“同意”按钮以开启我们的服务。")

        bindingDialog.tvAgreement.text = builder.create()
        // Click spans only receive taps with a LinkMovementMethod; the transparent highlight hides
        // the tap background.
        bindingDialog.tvAgreement.movementMethod = LinkMovementMethod()
        bindingDialog.tvAgreement.highlightColor = Color.TRANSPARENT
        bindingDialog.tvAgree.setOnClickListener(LaunchClickListener(this, 2))
        bindingDialog.tvDisAgree.setOnClickListener(LaunchClickListener(this, 3))

        // The width is 80% of the screen, divided first: 1085 px gives 1085 / 10 * 8 = 864.
        val params = ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() / 10 * 8, ViewGroup.LayoutParams.MATCH_PARENT)
        mAgreementDialog?.setContentView(bindingDialog.root, params)
        // Back and outside taps cannot close the dialog, so the user has to press one of the two
        // buttons.
        mAgreementDialog?.setCancelable(false)
        mAgreementDialog?.setCanceledOnTouchOutside(false)
        mAgreementDialog?.setCancelable(false)
        mAgreementDialog?.show()
    }
    override fun initData() {
        super.initData()

        // Tied to this activity's lifecycle, so updates stop once it is finished.
        mViewModel.isCheckingLD.observe(this) {
            Config.isMarketCheckingMode = it
        }

        val channel = App.getInstance().channel
        val appVersionName = AppUtils.getAppVersionName()
        mViewModel.checkingState(channel, appVersionName)
    }

    override fun initView() {
        if (Config.isAgreeUserAgreement) {
            initUMSdk()
            gotoNextPageDelay()
        } else {
            showUserAgreementDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets up full screen with a hidden status bar and a white navigation bar.
        ImmersionBar
            .with(this)
            .fullScreen(true)
            .navigationBarColorInt(Color.WHITE)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .init()

        super.onCreate(savedInstanceState)

        // When this activity is not the root of its task, it closes itself.
        if (!isTaskRoot) {
            finish()
        }
    }

    /**
     * Lets the content draw behind the status bar, matching the transparent content background
     * below.
     */
    override fun extendToStatusBar() = true

    override fun getContentBgColor(): Int {
        return Color.TRANSPARENT
    }
}
