/*
 * Shows the current account's nickname, phone and id, and lets the user rename the account through
 * an input dialog. On input, the name is written to the shared account in Config, an
 * AccountUpdateEvent is posted, the view model is told to update, and the label is refreshed.
 */
package com.zenmerel.zenmerel.profile.activity

import android.content.DialogInterface
import android.graphics.Color
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.zenmerel.core.base.BaseBindingActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.databinding.ActivityAccountSecurityBinding
import com.zenmerel.zenmerel.event.AccountUpdateEvent
import com.zenmerel.zenmerel.profile.viewmodel.AccountSecurityViewModel
import com.zenmerel.zenmerel.view.InputDialog
import com.jeremyliao.liveeventbus.LiveEventBus

class AccountSecurityActivity: BaseBindingActivity<ActivityAccountSecurityBinding>() {

    internal val mViewModel by viewModels<AccountSecurityViewModel>()

    override fun initView() {
        setActionTitleText("账户与安全")
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .navigationBarColorInt(Color.WHITE)
            .init()
        // This reference is captured once and edited by the dialog callback below, so later taps
        // work on the same object.
        val account = Config.mCurrAccount

        mViewBinding.tvNickname.text = account.nickName
        mViewBinding.tvPhone.text = account.mobile.trim()
        mViewBinding.tvId.text = account.userId
        mViewBinding.tvNickname.setOnClickListener {
            // The dialog starts empty rather than showing the current nickname.
            InputDialog.showInputDialog(it.context, "请输入昵称", "", object: InputDialog.InputCallback {
                override fun onCancel(dialog: DialogInterface) {
                    dialog.dismiss()
                }

                override fun onInput(dialog: DialogInterface, input: String?) {
                    // A null input becomes an empty string, and an empty name is not rejected.
                    val nickName = input?:""
                    account.nickName = nickName
                    Config.mCurrAccount = account
                    // 发送账户更新通知
                    LiveEventBus.get(AccountUpdateEvent::class.java).post(AccountUpdateEvent())
                    // updateNickName takes no argument, so it runs after Config.mCurrAccount
                    // already holds the new name.
                    mViewModel.updateNickName()
                    mViewBinding.tvNickname.text = nickName
                    KeyboardUtils.hideSoftInput(this@AccountSecurityActivity)
                    dialog.dismiss()
                }

            })
        }
    }

    override fun showActionTitle(): Boolean {
        return true
    }

}
