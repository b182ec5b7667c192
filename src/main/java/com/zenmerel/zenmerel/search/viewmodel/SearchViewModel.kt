/*
 * Holds the current search keyword in mSearchKeywordLD for its observers.
 */
package com.zenmerel.zenmerel.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SearchViewModel: ViewModel() {

    val mSearchKeywordLD = MutableLiveData<String>()
}
