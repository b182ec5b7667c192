/*
 * Builds the about screen: it styles the bars, shows the app version, and gives each policy row a
 * click listener built from this activity and a distinct index. The companion functions each start
 * a screen from the activity. Four of them open WebActivity on a page bundled in the app's assets,
 * passed under the EXTRA_URL key, and one opens AppIpcActivity. In market checking mode the two
 * information-list rows are hidden.
 */
package com.zenmerel.zenmerel.profile.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.zenmerel.core.base.BaseBindingActivity
import com.blankj.utilcode.util.AppUtils
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.WebActivity
import com.zenmerel.zenmerel.databinding.ActivityAboutUsBinding

class AboutUsActivity : BaseBindingActivity<ActivityAboutUsBinding>() {
    override fun initView() {
        setActionTitleText("")
        // The title bar gets a light grey, while getStatusBarColor below returns white, so the two
        // colours differ.
        setTitleBarColor(Color.parseColor("#F0F0F0"))
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .navigationBarColorInt(Color.WHITE)
            .init()
        // The version name is read from the installed package and shown after a fixed label.
        mViewBinding.tvVersion.text = "版本号${AppUtils.getAppVersionName()}"
        mViewBinding.flUserPolicy.setOnClickListener(AboutUsClickListener(this, 0))
        mViewBinding.flUserRule.setOnClickListener(AboutUsClickListener(this, 1))

        // Hiding happens before the listeners are attached below. A GONE row still holds its
        // listener but takes no taps, so the order does not matter.
        if (Config.isMarketCheckingMode) {
            mViewBinding.flShareInformationList.visibility = View.GONE
            mViewBinding.flCollectInformationList.visibility = View.GONE
        }

        mViewBinding.flCollectInformationList.setOnClickListener(AboutUsClickListener(this, 3))

        mViewBinding.flShareInformationList.setOnClickListener(AboutUsClickListener(this, 2))
        mViewBinding.flAppIpc.setOnClickListener(AboutUsClickListener(this, 4))


    }

    override fun showActionTitle(): Boolean {
        return true
    }

    override fun getStatusBarColor() = Color.WHITE

    override fun extendToStatusBar(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun onUserPolicyClick(activity: AboutUsActivity, view: View) = with(activity) {
            val intent = Intent(view.context, WebActivity::class.java).apply {
                putExtra("EXTRA_URL", "file:///android_asset/user_policy.html")
            }
            startActivity(intent)
        }

        @JvmStatic
        fun onUserRuleClick(activity: AboutUsActivity, view: View) = with(activity) {
            val intent = Intent(view.context, WebActivity::class.java).apply {
                putExtra("EXTRA_URL", "file:///android_asset/user_rule.html")
            }
            startActivity(intent)
        }

        @JvmStatic
        fun onCollectInfoClick(activity: AboutUsActivity, view: View) = with(activity) {
            val intent = Intent(view.context, WebActivity::class.java).apply {
                putExtra("EXTRA_URL", "file:///android_asset/collect_user_information.html")
            }
            startActivity(intent)
        }

        @JvmStatic
        fun onShareInfoClick(activity: AboutUsActivity, view: View) = with(activity) {
            val intent = Intent(view.context, WebActivity::class.java).apply {
                putExtra("EXTRA_URL", "file:///android_asset/share_user_information.html")
            }
            startActivity(intent)
        }

        @JvmStatic
        fun openAppIpc(activity: AboutUsActivity, view: View) = with(activity) {
            val intent = Intent(view.context, AppIpcActivity::class.java)
            startActivity(intent)
        }
    }
}
