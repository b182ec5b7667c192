/*
 * Settings screen that routes each row tap to one action: login or account security, a timed
 * teenager-mode hint, cache clearing, about page, and a logout confirmation. Clicks go through
 * mOnClickListener; taps are then dispatched by view id in the companion's handleClick, which runs
 * with the activity as receiver. A visitor who taps the account row starts one-key login through
 * LaunchLoginHelper, and the token it returns goes to SettingViewModel.doVerify. The verified
 * account comes back through mAccountLD, where initData broadcasts a LoginEvent and closes the
 * login page.
 */
package com.zenmerel.zenmerel.profile.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.zenmerel.core.base.BaseBindingActivity
import com.zenmerel.core.util.showToast
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.databinding.ActivitySettingBinding
import com.zenmerel.zenmerel.event.LoginEvent
import com.zenmerel.zenmerel.event.LogoutEvent
import com.zenmerel.zenmerel.profile.util.LaunchLoginHelper
import com.zenmerel.zenmerel.profile.viewmodel.SettingViewModel
import com.zenmerel.model.netbean.VisitorAccount
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingActivity : BaseBindingActivity<ActivitySettingBinding>() {
    private val mViewModel: SettingViewModel by viewModels()
    private lateinit var mLoginHelper: LaunchLoginHelper

    /**
     * Branches on the toggled checkbox's id; a null view or any other id matches no branch and
     * does nothing.
     */
    private val mOnCheckedListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        when (buttonView?.id) {
            mViewBinding.cbAdRecommend.id -> {

            }
            mViewBinding.cbVideoRecommend.id -> {

            }
            mViewBinding.cbNotice.id -> {

            }
        }
    }

    /**
     * Inflates the binding, stores it in the base class's mViewBinding for every later access, and
     * returns its root as the content view.
     */
    override fun getLayoutView(): View {
        mViewBinding = ActivitySettingBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initData() {
        super.initData()

        // Each account emitted after verification is posted as a LoginEvent so other screens can
        // react, then the one-key login page is closed.
        mViewModel.mAccountLD.observe(this) {
            LiveEventBus.get(LoginEvent::class.java).post(LoginEvent(it))
            mLoginHelper.quitLoginPage()
        }
    }

    override fun initView() {
        setActionTitleText("设置")

        // Dark status and navigation icons, with the navigation bar colored to match the status
        // bar color.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .navigationBarColorInt(getStatusBarColor())
            .init()

        mViewBinding.flAccount.setOnClickListener(mOnClickListener)
        mViewBinding.flTeenager.setOnClickListener(mOnClickListener)
        mViewBinding.flAdRecommend.setOnClickListener(mOnClickListener)
        mViewBinding.flVideoRecommend.setOnClickListener(mOnClickListener)
        mViewBinding.flNotice.setOnClickListener(mOnClickListener)
        mViewBinding.flClearCache.setOnClickListener(mOnClickListener)
        mViewBinding.flFeedback.setOnClickListener(mOnClickListener)
        mViewBinding.flAboutUs.setOnClickListener(mOnClickListener)
        mViewBinding.flVersion.setOnClickListener(mOnClickListener)
        mViewBinding.tvLogout.setOnClickListener(mOnClickListener)

        mViewBinding.cbAdRecommend.setOnCheckedChangeListener(mOnCheckedListener)
        mViewBinding.cbVideoRecommend.setOnCheckedChangeListener(mOnCheckedListener)
        mViewBinding.cbNotice.setOnCheckedChangeListener(mOnCheckedListener)

        // Visitor accounts have nothing to log out of, so the logout button is hidden from the
        // start.
        if (Config.mCurrAccount is VisitorAccount) {
            mViewBinding.tvLogout.visibility = View.GONE
        }

        // Prefixes the installed version name, so "1.2.0" shows as "V1.2.0".
        mViewBinding.tvVersion.text = "V${AppUtils.getAppVersionName()}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper's callbacks report failure as a toast and pass a successful token to
        // doVerify, whose result arrives through mAccountLD.
        mLoginHelper = LaunchLoginHelper(this, object : LaunchLoginHelper.OneKeyLoginCallback{
            override fun failed(errorMsg: String) {
                showToast(errorMsg)
            }

            override fun success(token: String) {
                mViewModel.doVerify(token)
            }
        })
    }

    override fun showActionTitle(): Boolean {
        return true
    }

    /**
     * As a property initializer this is assigned during construction, so it already exists when
     * initView attaches it to the rows.
     */
    private val mOnClickListener = ActivityNavClickListener(this, 2)

    companion object {
        @JvmStatic
        fun dismissDialog(dialogInterface: DialogInterface?, which: Int) {
            dialogInterface?.dismiss()
        }

        @JvmStatic
        fun handleClick(activity: SettingActivity, view: View?): Unit = with(activity) {
            when (view?.id) {
                // A visitor account gets one-key login; any other account opens the account
                // security screen.
                mViewBinding.flAccount.id -> {
                    if (Config.mCurrAccount is VisitorAccount) {
                        mLoginHelper.launchOneKeyLogin()
                    } else {
                        startActivity(Intent(activity, AccountSecurityActivity::class.java))
                    }
                }
                mViewBinding.flTeenager.id -> {
                    // The root is passed only so the inflated view gets layout params;
                    // attachToRoot is false because the PopupWindow hosts it, covering the window
                    // from the top.
                    val hintView = layoutInflater.inflate(R.layout.layout_teenager_hint, mViewBinding.root, false)
                    val popupWindow = PopupWindow(
                        hintView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    popupWindow.showAtLocation(window.decorView, Gravity.TOP, 0, 0)
                    // Leaving the screen within the two seconds dismisses it at destroy, so it does not leak.
                    lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) popupWindow.dismiss() })
                    // Hide the hint automatically after two seconds
                    mViewBinding.root.postDelayed({
                        // The hint is skipped if the activity is already destroyed, since the
                        // destroy observer has dismissed the popup by then.
                        if (!isDestroyed) {
                            popupWindow.dismiss()
                        }
                    }, 2000L)
                }
                mViewBinding.flAdRecommend.id -> {

                }
                mViewBinding.flVideoRecommend.id -> {

                }
                mViewBinding.flNotice.id -> {

                }
                mViewBinding.flClearCache.id -> {
                    // Deletion runs on the IO dispatcher inside lifecycleScope, so leaving the
                    // screen cancels it.
                    lifecycleScope.launch(Dispatchers.IO) {
                        // runCatching swallows any failure during deletion, so the completion
                        // toast still appears; the one-second delay only holds the toast back.
                        runCatching {
                            val externalCacheDir = externalCacheDir
                            if (externalCacheDir != null && externalCacheDir.exists()) {
                                // Only the contents are removed; the cache directory itself stays.
                                FileUtils.deleteFilesInDir(externalCacheDir)
                            }
                            val cacheDir = cacheDir
                            if (cacheDir != null && cacheDir.exists()) {
                                FileUtils.deleteFilesInDir(cacheDir)
                            }
                            delay(1000L)
                        }
                        // Toasts must be shown on the main thread, hence the switch back from IO.
                        withContext(Dispatchers.Main) {
                            showToast("清除完成")
                        }
                    }
                }
                mViewBinding.flFeedback.id -> {
                    showToast("敬请期待")
                }
                mViewBinding.flAboutUs.id -> {
                    startActivity(Intent(activity, AboutUsActivity::class.java))
                }
                mViewBinding.flVersion.id -> {

                }
                mViewBinding.tvLogout.id -> {
                    // Confirming hides the logout button, clears the stored account, then posts
                    // LogoutEvent to subscribers; cancelling goes to SettingDialogClickListener.
                    val dialog = AlertDialog.Builder(activity)
                        .setTitle("退出登录")
                        .setMessage("确定要退出登录吗？")
                        .setPositiveButton("确定") { _, _ ->
                            mViewBinding.tvLogout.visibility = View.GONE
                            Config.clearUserAccount()
                            LiveEventBus.get(LogoutEvent::class.java).post(LogoutEvent)
                        }
                        .setNegativeButton("取消", SettingDialogClickListener())
                        .create()
                    dialog.window?.let {
                        val attributes = it.attributes
                        // Integer division runs first, so a 1080-pixel screen gives 108 * 8 = 864,
                        // and a 1079-pixel screen gives 107 * 8 = 856 rather than 863.
                        attributes.width = ScreenUtils.getScreenWidth() / 10 * 8
                        attributes.gravity = Gravity.CENTER
                    }
                    dialog.show()
                }
            }
        }
    }
}
