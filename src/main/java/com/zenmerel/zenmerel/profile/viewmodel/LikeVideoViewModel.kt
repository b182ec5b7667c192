/*
 * Fetches page mPage of liked videos, publishes it through mDataLiveData and stores the total page
 * count in mMaxPage.
 */
package com.zenmerel.zenmerel.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmerel.zenmerel.video.VideoRepository
import com.zenmerel.zenmerel.video.viewmodel.BaseVideoListViewModel
import com.zenmerel.model.netbean.VideoInfo

class LikeVideoViewModel : BaseVideoListViewModel() {

    private val videoRepository = VideoRepository()

    val mDataLiveData = MutableLiveData<List<VideoInfo>>()

    fun getVideoList(callback: (() -> Unit) = {}, failed: (Any?) -> Unit = {}) {
        getData({
            videoRepository.getLikeList(mPage)
        }, {
            // A null result changes nothing, and a null list is published as an empty one.
            it?.let { list ->
                mMaxPage = list.pages
                mDataLiveData.value = list.list ?: ArrayList()
            }
            // callback runs on both the success and failure paths.
            callback.invoke()
        }, {
            failed(it)
            callback.invoke()
        })
    }

}
