/*
 * Shows a notice detail screen with an action title: getLayoutView inflates
 * ActivityNoticeDetailBinding and keeps it in mViewBinding before initView sets the title text.
 */
package com.zenmerel.zenmerel.profile.activity

import android.view.View
import androidx.activity.viewModels

import com.zenmerel.core.base.BaseActivity
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.databinding.ActivityNoticeDetailBinding
import com.zenmerel.zenmerel.profile.viewmodel.NoticeDetailViewModel

class NoticeDetailActivity: BaseActivity() {
    private var mViewBinding: ActivityNoticeDetailBinding? = null

    private val mViewModel: NoticeDetailViewModel by viewModels()

    override fun getLayoutView(): View {
        mViewBinding = ActivityNoticeDetailBinding.inflate(layoutInflater)
        // The !! holds because the binding is assigned on the line above.
        return mViewBinding!!.root
    }

    override fun showActionTitle(): Boolean {
        return true
    }

    override fun initView() {
        setActionTitleText(getString(R.string.notice_detail))
    }
}
