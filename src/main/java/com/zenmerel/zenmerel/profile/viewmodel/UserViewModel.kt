/*
 * Holds login and profile state: doVerify publishes a verified account on mLoginLD, getUserInfo
 * publishes a refreshed profile on mAccountLD, and both replace Config.mCurrAccount.
 */
package com.zenmerel.zenmerel.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmerel.core.base.BaseViewModel
import com.zenmerel.zenmerel.Config
import com.zenmerel.model.netbean.Account
import com.zenmerel.model.netbean.Verify
import com.zenmerel.network.RetrofitManager

class UserViewModel : BaseViewModel() {

    val mAccountLD = MutableLiveData<Account>()

    fun doVerify(oneKeyLoginToken: String, failed: (errCode: Any?) -> Unit = {}) {
        getData({
            val verify = Verify("YOUR_APP_KEY", oneKeyLoginToken)
            RetrofitManager.apiService.verify(verify)
        }, {
            // A null result changes neither Config.mCurrAccount nor mLoginLD.
            if (it != null) {
                Config.mCurrAccount = it
                mLoginLD.value = it
            }
        },
            failed
        )
    }

    /**
     * Copies userId and token from the current Config.mCurrAccount onto the fetched profile before
     * it replaces the global account, so those two fields carry over.
     */
    fun getUserInfo(failed: (errCode: Any?) -> Unit = {}) {
        getData({ RetrofitManager.apiService.getUserInfo() }, {
            if (it != null) {
                it.userId = Config.mCurrAccount.userId
                it.token = Config.mCurrAccount.token
                Config.mCurrAccount = it
                mAccountLD.value = it
            }
        }, failed)
    }

    /**
     * Receives only doVerify results; getUserInfo posts to mAccountLD instead.
     */
    val mLoginLD = MutableLiveData<Account>()

}
