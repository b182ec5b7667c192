/*
 * Holds one video's details in LiveData. markFollow flips the follow flag on the loaded value
 * first, so observers update at once, and then sends the new state to the repository.
 */
package com.zenmerel.zenmerel.theater.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zenmerel.core.base.BaseViewModel
import com.zenmerel.zenmerel.video.VideoRepository
import com.zenmerel.model.netbean.VideoInfo

class VideoDetailViewModel : BaseViewModel() {
    private val videoRepository = VideoRepository()

    val mVideoInfoLD = MutableLiveData<VideoInfo>()

    var mVideoId = 0

    var mEpisodeNum = 1

    fun markFollow(videoId: Int, episodeNum: Int, failed: (Any?) -> Unit = {}) {
        val videoInfo = mVideoInfoLD.value
        videoInfo?.let {
            it.isWatching = !(it.isWatching)
            mVideoInfoLD.value = it
        }
        // videoInfo is the same object toggled above, so the request carries the new flag. With no
        // loaded value it sends false.
        getData({
            videoRepository.markFollow(
                VideoInfo(
                    id = videoId,
                    num = episodeNum,
                    isWatching = videoInfo?.isWatching ?: false
                )
            )
        }, failed)
    }

}
