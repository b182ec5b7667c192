/*
 * Fetches one page of videos filtered by the selected category ids and publishes the list in
 * mDataLiveData, using the inherited paging state.
 */
package com.zenmerel.zenmerel.theater.viewmodel

import androidx.lifecycle.MutableLiveData
import com.android.jesse.log.logd
import com.zenmerel.zenmerel.video.viewmodel.BaseVideoListViewModel
import com.zenmerel.model.netbean.ApiResponse
import com.zenmerel.model.netbean.VideoInfo
import com.zenmerel.network.RetrofitManager

class TheaterVideoListViewModel : BaseVideoListViewModel() {
    val mDataLiveData = MutableLiveData<List<VideoInfo>>()

    /**
     * Negative ids mean unset and are sent as null, so mTopId 3 with mSecondId -1 filters by topId
     * only.
     */
    var mTopId = -1
    var mSecondId = -1

    fun getVideoList(callback: () -> Unit = {}, failed: (Any) -> Unit = {}, what: Int) {
        // Nothing to load until a category is selected
        if (mTopId < 0 && mSecondId < 0) {
            callback()
        } else {
            getData(
                {
                    RetrofitManager.apiService.getVideoList(
                        mPage,
                        topId = if (mTopId >= 0) mTopId else null,
                        storyId = if (mSecondId >= 0) mSecondId else null
                    )
                },
                {
                    // A null list is published as empty, and callback runs only after the value is
                    // set.
                    mMaxPage = it!!.pages
                    mDataLiveData.value = it.list ?: ArrayList()
                    callback()
                },
                {
                    // On failure, callback runs before failed.
                    logd((it as ApiResponse<*>).realData ?: "")
                    callback()
                    failed(it)
                }, what
            )
        }
    }
}
