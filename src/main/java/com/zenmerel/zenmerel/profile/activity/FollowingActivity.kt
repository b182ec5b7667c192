package com.zenmerel.zenmerel.profile.activity

import android.graphics.Color
import com.gyf.immersionbar.ImmersionBar
import com.zenmerel.core.base.BaseBindingActivity
import com.zenmerel.zenmerel.databinding.ActivityFollowingBinding
import com.zenmerel.zenmerel.home.FollowingFragment

class FollowingActivity: BaseBindingActivity<ActivityFollowingBinding>() {

    override fun initView() {
        setActionTitleText("我的追剧")
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .navigationBarColorInt(Color.WHITE)
            .init()
        // commit() is asynchronous, so the fragment attaches after initView returns. replace()
        // places it in the bound container, in place of one restored with a recreated screen.
        supportFragmentManager.beginTransaction().replace(mViewBinding.flFragmentContainer.id, FollowingFragment(true)).commit()
    }

    /**
     * White keeps the status bar readable under the dark font set above.
     */
    override fun getStatusBarColor() = Color.WHITE

    override fun showActionTitle(): Boolean {
        return true
    }
}
