/*
 * Logs in by mobile number through verifyMsg, then stores any returned Account as the current
 * account and publishes it.
 */
package com.zenmerel.zenmerel.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmerel.core.base.BaseViewModel
import com.zenmerel.zenmerel.Config
import com.zenmerel.model.netbean.Account
import com.zenmerel.model.netbean.Verify
import com.zenmerel.network.RetrofitManager

class OtherNumLoginViewModel : BaseViewModel() {
    val mAccountLD = MutableLiveData<Account>()

    fun doLogin(mobile: String, failed: (Any?) -> Unit = {}) {
        getData({
            RetrofitManager.apiService.verifyMsg(
                Verify(mobile = mobile)
            )
        }, {
            // Config is updated before mAccountLD so observers find the new account there, and a
            // null result updates neither.
            it?.let { account ->
                Config.mCurrAccount = account
                mAccountLD.value = account
            }
        }, failed
        )
    }
}
