/*
 * Benefits screen where a tap asks the view model for invite codes, and each newly emitted code
 * list opens an InviteCodeDialog. The view model's load state drives the base class's loading
 * indicator. initData reads the current list before observing, so after a rotation the redelivered
 * list does not stack a second dialog on the one the fragment manager restores.
 */
package com.zenmerel.zenmerel.vip

import android.graphics.Color
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.zenmerel.core.base.BaseBindingActivity
import com.zenmerel.core.base.LoadingData
import com.zenmerel.zenmerel.databinding.ActivityVipBenefitsBinding
import com.zenmerel.zenmerel.vip.dialog.InviteCodeDialog
import com.zenmerel.zenmerel.vip.viewmodel.VipBenefitsViewModel
import com.zenmerel.model.netbean.InviteCode

class VipBenefitsActivity: BaseBindingActivity<ActivityVipBenefitsBinding>() {

    /**
     * This view model is scoped to the activity with viewModels, so it and its LiveData outlive a
     * configuration change, which is why an old list can be redelivered.
     */
    private val mViewModel by viewModels<VipBenefitsViewModel>()

    override fun initData() {
        mViewModel.mLoadStateLD.observe(this) {
            // Any state other than LoadingData, including a failure, ends the indicator.
            if (it is LoadingData) {
                startLoading()
            } else {
                loadFinished()
            }
        }

        // Every list emitted opens a new dialog, but not the one redelivered to the observer of a
        // recreated screen: its dialog, if still open, comes back with the fragment manager.
        val shown = mViewModel.inviteCodeListLD.value
        mViewModel.inviteCodeListLD.observe(this) {
            // The comparison is by reference, so a new list with equal contents still opens a
            // dialog.
            if (it !== shown) showInviteCodeDialog(it)
        }
    }

    override fun initView() {
        setActionTitleText("我的权益")

        ImmersionBar.with(this).statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .navigationBarColorInt(Color.WHITE)
            .init()

        mViewBinding.tvGenInviteCode.setOnClickListener {
            // The result arrives later through inviteCodeListLD rather than as a return value.
            mViewModel.getUserInviteCode()
        }
    }

    private fun showInviteCodeDialog(inviteCodeList: List<InviteCode>) {
        InviteCodeDialog.newInstance(inviteCodeList).show(supportFragmentManager, "invite_code_dialog")
    }

    override fun showActionTitle(): Boolean {
        return true
    }
}
