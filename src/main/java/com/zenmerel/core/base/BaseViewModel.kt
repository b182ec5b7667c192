/*
 * Runs suspend API calls in viewModelScope and reports progress through one LiveData. Each call
 * first posts a loading state tagged with a request id. After the success or failure callback has
 * run, it posts a finished state.
 */
package com.zenmerel.core.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenmerel.model.netbean.ApiResponse

import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel(){
    val mLoadStateLD= MutableLiveData<LoadDataState>()

    /**
     * Next default request id: getData calls without a what take 1, then 2, and so on, while an
     * explicit what leaves this unchanged.
     */
    var mIncreaseWhat = 1

    // Each request gets its own increasing id unless the caller supplies one
    fun <T> getData(
        block: suspend () -> ApiResponse<T>,
        success: (T?) -> Unit = { },
        failed: (Any) -> Unit = { },
        what: Int = mIncreaseWhat++
    ) {
        viewModelScope.launch {
            loading(what)
            when (val response = block()) {
                is ApiResponse.Success -> {
                    success(response.data)
                    loadFinish(true)
                }
                is ApiResponse.ApiError -> {
                    failed(response)
                    // API errors carry no Throwable, so one is built from the code and message.
                    loadFinish(false,IllegalStateException("api error, code: ${response.code}, message: ${response.message}"))
                }
                is ApiResponse.OtherError -> {
                    failed(response)
                    loadFinish(false,response.error)
                }
            }
        }
    }

    open fun loadFinish(isSucceed:Boolean,throwable: Throwable? = null){
        mLoadStateLD.value = LoadFinished(isSucceed,throwable)
    }

    open fun loading(what:Int){
        mLoadStateLD.value = LoadingData(what)
    }
}
