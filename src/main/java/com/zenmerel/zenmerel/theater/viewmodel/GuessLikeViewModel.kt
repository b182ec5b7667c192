/*
 * Loads the recommended videos for page mPage, six per page, and publishes them through
 * mVideoListLD; mPage is not advanced here.
 */
package com.zenmerel.zenmerel.theater.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmerel.core.base.BaseViewModel
import com.zenmerel.zenmerel.theater.fragment.GuessLikeFragment
import com.zenmerel.zenmerel.video.VideoRepository
import com.zenmerel.model.netbean.VideoInfo

class GuessLikeViewModel : BaseViewModel() {

    private val videoRepository = VideoRepository()
    val mVideoListLD = MutableLiveData<List<VideoInfo>>()
    var mPage = 1

    fun getGuessLikeVideos(failed: (Any?) -> Unit = {}) {
        getData(
            {
                videoRepository.getRecommendVideoList(mPage, 6)
            },
            {
                // Sets the fragment's shared page limit, using 1000 when the result is null.
                GuessLikeFragment.MAX_PAGE = it?.pages ?: 1000
                mVideoListLD.value = it?.list ?: ArrayList()
            },
            failed
        )
    }
}
