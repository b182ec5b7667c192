/*
 * Runs a keyword search through getData with a page size of 40; a null response leaves mResultLD
 * unchanged, while a null list is published as empty.
 */
package com.zenmerel.zenmerel.search.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmerel.core.base.BaseViewModel
import com.zenmerel.model.netbean.VideoInfo
import com.zenmerel.network.RetrofitManager

class SearchResultViewModel: BaseViewModel() {
    val mResultLD = MutableLiveData<List<VideoInfo>>()
    var mKeyword = ""

    fun doSearch(keyword: String,  failed: (Any) -> Unit = {}) {
        getData(
            { RetrofitManager.apiService.getVideoList(pageSize = 40, keyword = keyword) },
            { if (it != null) mResultLD.value = it.list ?: mutableListOf() },
            failed = failed
        )
    }
}
