/*
 * Loads one video's details by videoId through the repository and publishes them and their episode
 * list to LiveData. Set videoId before calling getVideoInfo, because its default of -1 is sent
 * unchanged.
 */
package com.zenmerel.zenmerel.theater.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zenmerel.core.base.BaseViewModel
import com.zenmerel.zenmerel.video.VideoRepository
import com.zenmerel.model.netbean.VideoEpisode
import com.zenmerel.model.netbean.VideoInfo

class VideoInfoViewModel : BaseViewModel() {
    private val videoRepository = VideoRepository()

    val videoInfoLD = MutableLiveData<VideoInfo>()

    val episodeListLD = MutableLiveData<List<VideoEpisode>>()

    var videoId = -1

    var episodeNum = 1

    fun getVideoInfo(failed: (Any?) -> Unit = {}) {
        getData({
            videoRepository.getVideoDetail(videoId)
        }, {
            videoInfoLD.value = it
            // A null result or a missing list gives an empty list, so observers never receive null
            // here.
            episodeListLD.value = it?.episodeList ?: arrayListOf()
        }, failed)
    }

}
