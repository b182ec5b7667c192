/*
 * Asks the server for the market check state of a channel and version and exposes whether its
 * switch is on.
 */
package com.zenmerel.zenmerel.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmerel.core.base.BaseViewModel
import com.zenmerel.model.netbean.MarketCheckState
import com.zenmerel.network.RetrofitManager

class LaunchViewModel : BaseViewModel() {
    var isCheckingLD = MutableLiveData<Boolean>()
    fun checkingState(channel: String, version: String) {
        getData({
            RetrofitManager.apiService.marketCheckState(MarketCheckState(channel, version = version))
        },{
            // True only when switchStat is exactly "1"; a null response or any other value gives
            // false.
            isCheckingLD.value = it?.switchStat == "1"
        })
    }
}
