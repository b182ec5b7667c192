/*
 * Loads the watch history through VideoRepository and posts it as a list on mDataLiveData.
 */
package com.zenmerel.zenmerel.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmerel.core.base.BaseViewModel
import com.zenmerel.zenmerel.video.VideoRepository
import com.zenmerel.model.netbean.VideoInfo

class UserPageWatchHistoryViewModel : BaseViewModel() {

    private val videoRepository = VideoRepository()
    val mDataLiveData = MutableLiveData<List<VideoInfo>>()

    fun getVideoList(failed: (errCode: Any) -> Unit = {}) {
        getData(
            {
                videoRepository.getWatchHistoryList(1, 10)
            },
            {
                // A null response or a missing list posts an empty list, so a success always gives
                // observers a value.
                mDataLiveData.value = it?.list ?: arrayListOf()
            }, failed
        )
    }

}
