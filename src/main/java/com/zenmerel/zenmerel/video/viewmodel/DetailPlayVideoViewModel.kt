/*
 * Loads one video's details for the detail playback screen and publishes its episodes, each
 * wrapped in a VideoEntity with the parent info, through episodeListLD. mVideoId must be set
 * before getVideoInfo runs, and the loaded info is kept in mVideoInfo. markPlay records a watch
 * for a given video.
 */
package com.zenmerel.zenmerel.video.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zenmerel.core.base.BaseViewModel
import com.zenmerel.zenmerel.video.VideoRepository
import com.zenmerel.zenmerel.video.adapter.VideoEntity
import com.zenmerel.model.netbean.VideoEpisode
import com.zenmerel.model.netbean.VideoInfo

/**
 * 详情播放页专用的ViewModel
 */
class DetailPlayVideoViewModel : BaseViewModel() {
    private val videoRepository: VideoRepository = VideoRepository()

    val episodeListLD = MutableLiveData<List<VideoEntity>>()
    val selectEpisodeLD = MutableLiveData<VideoEpisode>()
    val mVideoEntityList: MutableList<VideoEntity> = ArrayList()
    var mVideoId = -1
    var mEpisodeNum = 1      // 当前播放剧集位置
    var mVideoInfo: VideoInfo? = null
    var mVideoStartPosition: Long = 0

    fun getVideoInfo(failed: ((Any?) -> Unit) = {}) {
        getData({
            videoRepository.getVideoDetail(mVideoId)
        }, { info ->
            info?.run {
                mVideoInfo = this
                val videoEntityList = mutableListOf<VideoEntity>()
                for (videoEpisode in this.episodeList) {
                    videoEntityList.add(VideoEntity(this, videoEpisode))
                }
                episodeListLD.value = videoEntityList
            }
        }, failed
        )
    }

    fun markPlay(videoInfo: VideoInfo) {
        // No success handler is given, so nothing here uses the repository's result.
        getData({ videoRepository.markWatch(videoInfo) }, what = -1)
    }
}
