/*
 * Collects feedback: the submit button's listener is built with this activity and index 1. The
 * companion function reads the chosen type and the text and hands them to the view model, and
 * initData closes the screen once feedbackLD reports true.
 */
package com.zenmerel.zenmerel.profile.activity

import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.zenmerel.core.base.BaseBindingActivity
import com.zenmerel.core.util.showToast
import com.zenmerel.zenmerel.databinding.ActivityFeedbackBinding
import com.zenmerel.zenmerel.profile.viewmodel.FeedbackViewModel

class FeedbackActivity: BaseBindingActivity<ActivityFeedbackBinding>() {
    private val mViewModel by viewModels<FeedbackViewModel>()
    override fun initView() {
        setActionTitleText("我要反馈")
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .navigationBarColorInt(Color.WHITE)
            .init()
        mViewBinding.tvSubmit.setOnClickListener(ActivityNavClickListener(this, 1))

    }

    companion object {
        @JvmStatic
        fun onSubmitClick(activity: FeedbackActivity, view: View) = with(activity) {
            val rbId = mViewBinding.rgType.checkedRadioButtonId
            val rb = mViewBinding.rgType.findViewById<View>(rbId)
            val rbIndex = mViewBinding.rgType.indexOfChild(rb)
            // The type is the checked button's position in rgType plus one, so the third child
            // gives 3. With nothing checked, findViewById(-1) yields null, indexOfChild gives -1,
            // and the type is 0.
            val type = rbIndex + 1
            val desc = mViewBinding.etDesc.text.toString().trim()
            // A blank description stops here without any message.
            if (desc.isEmpty()) {
                return@with
            }
            mViewModel.submitFeedback(desc, type)
        }
    }

    override fun initData() {
        super.initData()
        // A false value is ignored, leaving the screen open.
        mViewModel.feedbackLD.observe(this) {
            if (it) {
                showToast("反馈已提交")
                finish()
            }
        }
    }

    override fun showActionTitle(): Boolean {
        return true
    }
}
