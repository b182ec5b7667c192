/*
 * Loads the full category tree through the inherited getData and publishes it in mCategoryListLD.
 */
package com.zenmerel.zenmerel.theater.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmerel.zenmerel.video.viewmodel.BaseVideoListViewModel
import com.zenmerel.model.netbean.CategoryAll
import com.zenmerel.network.RetrofitManager

class TheaterViewModel : BaseVideoListViewModel() {

    val mCategoryLD = MutableLiveData<CategoryWrapper>()

    val mCategoryListLD = MutableLiveData<CategoryAll>()

    fun getCategoryList(failed: (Any) -> Unit = {}) {
        getData({
            RetrofitManager.apiService.getCategoryAll()
        }, {
            // A null response returns early, so the last published categories stay in place.
            it ?: return@getData
            mCategoryListLD.value = it
        }, failed)
    }
}
