/*
 * Verifies a one-key login token with the server and publishes the resulting account, and holds an
 * optional page number backed by LiveData.
 */
package com.zenmerel.zenmerel.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmerel.core.base.BaseViewModel
import com.zenmerel.zenmerel.Config
import com.zenmerel.model.netbean.Account
import com.zenmerel.model.netbean.Verify
import com.zenmerel.network.RetrofitManager

class MainViewModel : BaseViewModel() {

    fun doVerify(oneKeyLoginToken: String, failed: (Any?) -> Unit = {}) {
        getData({
            RetrofitManager.apiService
                .verify(Verify("YOUR_APP_KEY", oneKeyLoginToken))
        }, {
            // A null result leaves both Config.mCurrAccount and mAccountLD unchanged; failed goes
            // to getData and defaults to doing nothing.
            if (it != null) {
                Config.mCurrAccount = it
                mAccountLD.value = it
            }
        }, failed)
    }

    private val pageLiveData = MutableLiveData<Int>()

    /**
     * Null until page is first set.
     */
    var page: Int?
        get() = pageLiveData.value
        set(page) {
            pageLiveData.value = page
        }

    /**
     * Set only after Config.mCurrAccount is updated, so observers see the new global account.
     */
    val mAccountLD = MutableLiveData<Account>()

}
