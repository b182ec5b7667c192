/*
 * Toggles the follow and like flags on a VideoEntity's info. Each method flips the flag and sets
 * the matching LiveData before calling the repository, so observers see the new state at once.
 */
package com.zenmerel.zenmerel.video.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zenmerel.core.base.BaseViewModel
import com.zenmerel.zenmerel.video.VideoRepository
import com.zenmerel.zenmerel.video.adapter.VideoEntity

/**
 * 视频播放页面的ViewModel
 */
class PlayVideoViewModel : BaseViewModel() {
    private val videoRepository: VideoRepository = VideoRepository()

    val mLikeLD = MutableLiveData<VideoEntity>()
    val mFollowLD = MutableLiveData<VideoEntity>()

    fun markFollow(videoEntity: VideoEntity) {
        // The flip comes first, so the repository receives the already-toggled info.
        videoEntity.videoInfo.isWatching = !videoEntity.videoInfo.isWatching
        mFollowLD.value = videoEntity
        getData({
            videoRepository.markFollow(videoEntity.videoInfo)
        })
    }

    fun markLike(videoEntity: VideoEntity) {
        videoEntity.videoInfo.isMark = !videoEntity.videoInfo.isMark
        mLikeLD.value = videoEntity
        getData({
            videoRepository.markLike(videoEntity.videoInfo)
        })
    }
}
