/*
 * Loads the recommended-video page for the current mPage and drops videos that have no episodes.
 * It publishes the remaining videos to mDataLiveData and also appends them to a list shared by all
 * instances.
 */
package com.zenmerel.zenmerel.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmerel.zenmerel.video.VideoRepository
import com.zenmerel.zenmerel.video.viewmodel.BaseVideoListViewModel
import com.zenmerel.model.netbean.VideoInfo

class RecommendVideoViewModel : BaseVideoListViewModel() {
    private val videoRepository = VideoRepository()

    val mDataLiveData = MutableLiveData<List<VideoInfo>>()

    fun getVideoList(
            callback: () -> Unit = {},
            failed: (Any) -> Unit = {},
    ) {
        getData({
            videoRepository.getRecommendVideoList(mPage)
        }, {
            if (it != null) {
                mMaxPage = it.pages
                val list = it.list ?: mutableListOf()
                val playableList = mutableListOf<VideoInfo>()
                // Keeps only videos with at least one episode, so a page of 10 with 3 empty
                // episode lists publishes 7.
                list.forEach { video ->
                    if (video.episodeList.isNotEmpty()) {
                        playableList += video
                    }
                }
                mDataLiveData.value = playableList
                // The companion list is never cleared here, so it grows with every successful load
                // across all instances.
                mRecommendVideoList.addAll(playableList)
            }
            callback()
        }, {
            failed(it)
            // callback also runs after failure, so callers can reset loading state in every case.
            callback()
        })
    }

    companion object {
        val mRecommendVideoList = mutableListOf<VideoInfo>()
    }
}
