/*
 * Builds the ranking page by fetching the category list, then requesting the first page of ten
 * videos for each promotion, and publishing the non-empty results as RankingBlock entries through
 * mRankingListLD. Each return path calls loadFinish: false, with the failing response passed to
 * the caller's failed callback, or true after the full list is published. Null promotions are
 * treated as an empty list, so an empty result is published as a success.
 */
package com.zenmerel.zenmerel.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenmerel.core.base.BaseViewModel
import com.zenmerel.model.netbean.ApiResponse
import com.zenmerel.model.netbean.CategoryAll
import com.zenmerel.model.netbean.VideoCategory
import com.zenmerel.model.netbean.VideoList
import com.zenmerel.network.RetrofitManager
import kotlinx.coroutines.launch

class RankingListViewModel: BaseViewModel() {
    val mRankingListLD = MutableLiveData<List<RankingBlock>>()

    fun getRankingList(failed: (Any?) -> Unit = {}) {
        viewModelScope.launch {
            // The post-increment passes the counter's current value to loading and leaves the
            // field advanced for the next call.
            mIncreaseWhat++.let { what ->
                loading(what)
                val result = mutableListOf<RankingBlock>()

                RetrofitManager.apiService
                    .getCategoryAll()
                    .apply {
                        // If the category request fails, nothing is published and the failed
                        // callback receives that response.
                        if (this !is ApiResponse.Success<CategoryAll?>) {
                            loadFinish(false)
                            failed(this)
                            return@launch
                        }

                        (data?.promotions ?: mutableListOf<VideoCategory>()).let {
                            // Requests run one at a time in promotion order, so the blocks keep
                            // that order; a category whose list is empty or null gets no block.
                            for (item in it) {
                                val response = RetrofitManager.apiService
                                    .getVideoList(1, 10, promotionId = item.id)
                                // A failed category stops the loop; the blocks gathered so far are still published
                                if (response !is ApiResponse.Success<VideoList?>) {
                                    loadFinish(false)
                                    failed(response)
                                    mRankingListLD.value = result
                                    return@launch
                                }
                                (response.data?.list ?: mutableListOf())
                                    .let { list ->
                                        if (list.isNotEmpty()) {
                                            result.add(RankingBlock(item.categoryName, list))
                                        }
                                    }
                            }
                            mRankingListLD.value = result
                            loadFinish(true)
                        }
                    }
            }
        }
    }
}
