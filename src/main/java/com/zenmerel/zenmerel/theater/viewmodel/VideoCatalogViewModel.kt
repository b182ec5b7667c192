/*
 * Fetches all categories and publishes them in mCategoryListLD, alongside two selected-id fields
 * that start at -1.
 */
package com.zenmerel.zenmerel.theater.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmerel.core.base.BaseViewModel
import com.zenmerel.model.netbean.CategoryAll
import com.zenmerel.network.RetrofitManager

class VideoCatalogViewModel : BaseViewModel() {
    val mCategoryListLD = MutableLiveData<CategoryAll>()
    var mTopId = -1
    var mSecondId = -1
    fun getCategoryList(failed: (Any) -> Unit = {}) {
        getData({
            RetrofitManager.apiService.getCategoryAll()
        }, {
            // A null response leaves the previously published categories in place.
            it ?: return@getData
            mCategoryListLD.value = it
        }, failed)
    }
}
