package com.zenmerel.zenmerel.profile.activity

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.gyf.immersionbar.ImmersionBar
import com.zenmerel.core.base.BaseActivity
import com.zenmerel.core.util.dp2px
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.profile.fragment.LikeVideoFragment

class LikeVideoActivity: BaseActivity() {
    private lateinit var mContentView: FrameLayout
    /**
     * initView depends on this having run first. Otherwise reading the lateinit mContentView
     * throws.
     */
    override fun getLayoutView(): View {
        mContentView = FrameLayout(this).apply {
            // The container is built in code, so it needs an id for the fragment transaction to
            // target; a fixed one, so a recreated screen finds the container again.
            id = R.id.fl_fragment_container
            // The 15dp top padding is converted to pixels for the screen density. For example, it
            // is 45px at density 3.
            setPadding(0, this@LikeVideoActivity.dp2px(15f), 0, 0)
        }
        return mContentView
    }

    override fun initView() {
        setActionTitleText(getString(R.string.my_like))

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .navigationBarColorInt(Color.WHITE)
            .init()
        supportFragmentManager.beginTransaction().replace(mContentView.id, LikeVideoFragment()).commit()
    }

    override fun showActionTitle(): Boolean {
        return true
    }

}
