/*
 * Verifies a one-key-login token through the API and publishes the returned account to
 * Config.mCurrAccount and mAccountLD.
 */
package com.zenmerel.zenmerel.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmerel.core.base.BaseViewModel
import com.zenmerel.zenmerel.Config
import com.zenmerel.model.netbean.Account
import com.zenmerel.model.netbean.Verify
import com.zenmerel.network.RetrofitManager

class SettingViewModel : BaseViewModel() {

    val mAccountLD = MutableLiveData<Account>()

    fun doVerify(oneKeyLoginToken: String, failed: (errCode: Any?) -> Unit = {}) {
        getData(
            {
                val verify = Verify("YOUR_APP_KEY", oneKeyLoginToken)
                RetrofitManager.apiService.verify(verify)
            },
            {
                // A null result leaves both the global account and mAccountLD unchanged; errors
                // reach the caller only through failed.
                if (it != null) {
                    Config.mCurrAccount = it
                    mAccountLD.value = it
                }
            }, failed
        )
    }

    fun doLogout() {

    }

}
