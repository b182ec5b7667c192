/*
 * Shows the notice center as a screen with an action title whose content is the empty-list layout,
 * while initView sets dark status and navigation icons on a white navigation bar and the localized
 * title.
 */
package com.zenmerel.zenmerel.profile.activity

import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.zenmerel.core.base.BaseActivity
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.profile.viewmodel.NoticeCenterViewModel

class NoticeCenterActivity : BaseActivity() {

    /**
     * Created lazily by viewModels() on first access and scoped to this activity.
     */
    private val mViewModel: NoticeCenterViewModel by viewModels()

    private var mRecyclerView: RecyclerView? = null

    override fun getLayoutView(): View {
        return layoutInflater.inflate(R.layout.layout_video_list_empty,null)
    }

    override fun showActionTitle(): Boolean {
        return true
    }

    override fun initView() {
        ImmersionBar.with(this).
            statusBarDarkFont(true).
            navigationBarDarkIcon(true).
            navigationBarColorInt(Color.WHITE).
            init()
        setActionTitleText(getString(R.string.notice_center))
    }
}
