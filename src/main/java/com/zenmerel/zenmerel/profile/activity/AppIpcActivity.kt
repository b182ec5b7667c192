/*
 * Shows the app registration screen. Its text gets a listener built with this activity and index
 * 0, and the companion function opens the registration site in WebActivity.
 */
package com.zenmerel.zenmerel.profile.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.zenmerel.core.base.BaseBindingActivity
import com.zenmerel.zenmerel.WebActivity
import com.zenmerel.zenmerel.databinding.ActivityAppIpcBinding

class AppIpcActivity: BaseBindingActivity<ActivityAppIpcBinding>() {

    override fun initView() {
        setActionTitleText("APP备案信息")
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .navigationBarColorInt(Color.WHITE)
            .init()
        mViewBinding.tvAppIpc.setOnClickListener(ActivityNavClickListener(this, 0))
    }

    companion object {
        @JvmStatic
        fun onBeianClick(activity: AppIpcActivity, view: View) = with(activity) {
            val intent = Intent(view.context, WebActivity::class.java).apply {
                putExtra("EXTRA_URL", "http://beian.miit.gov.cn/")
            }
            startActivity(intent)
        }
    }

    override fun showActionTitle(): Boolean {
        return true
    }

    /**
     * White here, matching the navigation bar colour set in initView.
     */
    override fun getStatusBarColor() = Color.WHITE

}
