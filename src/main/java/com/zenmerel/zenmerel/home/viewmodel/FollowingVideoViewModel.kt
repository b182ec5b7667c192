/*
 * Loads the followed-videos page for the current mPage through the base class's getData. It sets
 * mMaxPage from the response and publishes the page's list to mDataLiveData.
 */
package com.zenmerel.zenmerel.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmerel.zenmerel.video.VideoRepository
import com.zenmerel.zenmerel.video.viewmodel.BaseVideoListViewModel
import com.zenmerel.model.netbean.VideoInfo

class FollowingVideoViewModel : BaseVideoListViewModel() {
    private val videoRepository = VideoRepository()

    val mDataLiveData = MutableLiveData<List<VideoInfo>>()

    fun getVideoList(
            callback: () -> Unit = {},
            failed: (Any) -> Unit = {},
            what: Int
    ) {
        getData({
            videoRepository.getFollowingList(mPage)
        }, {
            if (it != null) {
                mMaxPage = it.pages
                mDataLiveData.value = it.list ?: mutableListOf()
            }
            // Runs on success even when the result is null, which leaves the LiveData unchanged.
            // Paired with the failure branch, this lets callers end loading in every case.
            callback()
        }, {
            failed(it)
            callback()
        }, what)
    }
}
