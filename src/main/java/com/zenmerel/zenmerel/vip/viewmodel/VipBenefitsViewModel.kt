/*
 * Fetches the user's invite codes through the API service and publishes the list in
 * inviteCodeListLD for observers.
 */
package com.zenmerel.zenmerel.vip.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmerel.core.base.BaseViewModel
import com.zenmerel.model.netbean.InviteCode
import com.zenmerel.network.RetrofitManager

class VipBenefitsViewModel : BaseViewModel() {
    //用户邀请码列表ld
    val inviteCodeListLD: MutableLiveData<List<InviteCode>> = MutableLiveData()
    //获取用户邀请码列表
    fun getUserInviteCode(failed: (Any) -> Unit = {}) {
        // Setting value rather than postValue requires the success callback to run on the main
        // thread; failures reach the caller's callback, a no-op by default.
        getData(
            block = {
                RetrofitManager.apiService.getDeriveInviteCode()
            },
            success = {
                inviteCodeListLD.value = it
            },
            failed = failed
        )
    }
}
