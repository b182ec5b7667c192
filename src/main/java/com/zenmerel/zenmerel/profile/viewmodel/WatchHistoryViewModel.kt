/*
 * Fetches pages of watch history through the inherited getData helper and publishes each page's
 * list on mVideoListLD, with follow-state toggles published on markFollowLD. The page index mPage
 * and the page limit mMaxPage come from the base class and are shared with its paging logic.
 */
package com.zenmerel.zenmerel.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmerel.zenmerel.video.VideoRepository
import com.zenmerel.zenmerel.video.viewmodel.BaseVideoListViewModel
import com.zenmerel.model.netbean.VideoInfo

class WatchHistoryViewModel : BaseVideoListViewModel() {
    private val videoRepository = VideoRepository()

    val mVideoListLD = MutableLiveData<List<VideoInfo>>()
    val markFollowLD = MutableLiveData<VideoInfo>()

    /**
     * 获取观看历史列表
     */
    fun getWatchHistory(callback: () -> Unit = {},
                        failed: (e: Any?) -> Unit = {}) {
        getData(
            block = {
                videoRepository.getWatchHistoryList(mPage)
            }, success = {
                mVideoListLD.value = it?.list ?: arrayListOf()

                mMaxPage = it?.pages ?: Int.MAX_VALUE
                callback()
            }, failed = {
                callback()
                failed(it)
            }
        )
    }

    /**
     * 标记追剧/取消追剧
     */
    fun markVideoFollow(videoInfo: VideoInfo, failed: (e: Any?) -> Unit = {}) {
        // The flag is flipped and posted before the request starts, so observers redraw without
        // waiting for the server.
        videoInfo.isWatching = !videoInfo.isWatching
        markFollowLD.value = videoInfo

        getData(
            block = {
                videoRepository.markFollow(videoInfo)
            }, failed = failed
        )
    }
}
