/*
 * Sends the nickname held in Config.mCurrAccount to the server through updateUser, without
 * handling any result.
 */
package com.zenmerel.zenmerel.profile.viewmodel

import com.zenmerel.core.base.BaseViewModel
import com.zenmerel.zenmerel.Config
import com.zenmerel.model.netbean.UpdateAccount
import com.zenmerel.network.RetrofitManager

class AccountSecurityViewModel : BaseViewModel() {

    fun updateNickName() {
        // Only nickName is sent, so the new nickname must be stored in Config.mCurrAccount before
        // this call.
        val account = UpdateAccount(nickName = Config.mCurrAccount.nickName)
        getData({ RetrofitManager.apiService.updateUser(account) })
    }

}
