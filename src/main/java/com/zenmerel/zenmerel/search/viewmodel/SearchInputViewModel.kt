/*
 * Fetches the search history through the base getData helper, storing the result in
 * mSearchHistoryLD and passing the optional failed callback on to getData.
 */
package com.zenmerel.zenmerel.search.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmerel.core.base.BaseViewModel
import com.zenmerel.model.netbean.SearchHistory
import com.zenmerel.network.RetrofitManager

class SearchInputViewModel: BaseViewModel() {

    val mSearchRecordLD = MutableLiveData<List<String>>()

    val mSearchHistoryLD = MutableLiveData<List<SearchHistory>>()

    fun getSearchHistory(failed: (Any?) -> Unit = {}) {
        getData(
            { RetrofitManager.apiService.getSearchHistory() },
            { mSearchHistoryLD.value = it },
            failed = failed
        )
    }
}
