/*
 * Serves video lists, video details and like, follow and watch marks, choosing per call between
 * the server and the current visitor account in Config.mCurrAccount. Each method reads the account
 * at call time and does its work on Dispatchers.Default. A non-visitor gets the server's response
 * as it is. For a VisitorAccount, its local follow, like and watch maps either flag fetched videos
 * or supply the ids of the videos to fetch. The mark methods post a LiveEventBus event first, then
 * either call the server or update the visitor account and store it back in Config.
 */
package com.zenmerel.zenmerel.video

import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.event.FollowEvent
import com.zenmerel.zenmerel.event.LikeEvent
import com.zenmerel.zenmerel.event.MarkWatchEvent
import com.zenmerel.model.netbean.ApiResponse
import com.zenmerel.model.netbean.Play
import com.zenmerel.model.netbean.VideoInfo
import com.zenmerel.model.netbean.VideoList
import com.zenmerel.model.netbean.VisitorAccount
import com.zenmerel.network.RetrofitManager
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoRepository {

    /**
     * For a visitor, each video in a successful page gets isWatching and isMark from whether its
     * id is a key in the follow and like maps. Failed responses, and null data or a null list, are
     * returned untouched.
     */
    suspend fun getRecommendVideoList(pageNum: Int = 1, pageSize: Int = 20): ApiResponse<VideoList?> {
        return withContext(Dispatchers.Default) {
            val account = Config.mCurrAccount
            if (account !is VisitorAccount) {
                RetrofitManager.apiService.getRecommend(pageNum, pageSize)
            } else {
                val response = RetrofitManager.apiService.getRecommend(pageNum, pageSize)
                if (response is ApiResponse.Success) {
                    response.data?.let {
                        it.list?.forEach {
                            it.isWatching = account.mFollowMap.containsKey(it.id)
                            it.isMark = account.mLikeMap.containsKey(it.id)
                        }
                    }
                }
                response
            }
        }
    }

    /**
     * Same flagging as the recommend list, applied to one video. When data is null, neither flag
     * is set.
     */
    suspend fun getVideoDetail(videoId: Int): ApiResponse<VideoInfo?> {
        return withContext(Dispatchers.Default) {
            val account = Config.mCurrAccount
            if (account !is VisitorAccount) {
                RetrofitManager.apiService.getVideoDetail(videoId)
            } else {
                val response = RetrofitManager.apiService.getVideoDetail(videoId)
                if (response is ApiResponse.Success) {
                    response.data?.let {
                        it.isWatching = account.mFollowMap.containsKey(response.data?.id)
                    }
                    response.data?.let {
                        it.isMark = account.mLikeMap.containsKey(response.data?.id)
                    }
                }
                response
            }
        }
    }

    /**
     * For a visitor, pageNum and pageSize are not used: every liked video is requested in one call
     * and returned as a single VideoList built with fixed numeric arguments.
     */
    suspend fun getLikeList(pageNum: Int = 1, pageSize: Int = 20): ApiResponse<VideoList?> {
        return withContext(Dispatchers.Default) {
            val account = Config.mCurrAccount
            if (account !is VisitorAccount) {
                RetrofitManager.apiService.getLikeList(pageNum, pageSize)
            } else {
                val likeMap = account.mLikeMap
                val list = ArrayList<Int>()
                // Ids come from each map value's videoId, in the map's iteration order. An empty
                // like map still makes the request, with an empty list.
                likeMap.values.mapTo(list) {
                    it.videoId
                }
                val response = RetrofitManager.apiService.getVideoListById(Play(list))

                if (response is ApiResponse.Success) {
                    val result = ApiResponse.Success<VideoList?>()
                    response.data?.forEach {
                        // Each returned video's num comes from the like entry under its id, or 1
                        // if there is none. For example, an entry for id 7 with num 3 gives num 3,
                        // and an id with no entry gives 1.
                        val entry = account.mLikeMap[it.id]
                        it.num = entry?.num ?: 1
                    }
                    result.data = VideoList(1, 0, 0, 1, response.data, false, false)
                    result
                } else if (response is ApiResponse.ApiError) {
                    ApiResponse.ApiError(response.message, response.time, response.code)
                } else {
                    // Any response that is neither Success nor ApiError is cast to OtherError, and
                    // the cast throws if it is some other type.
                    response as ApiResponse.OtherError
                    ApiResponse.OtherError(response.error)
                }
            }
        }
    }

    /**
     * Same as getLikeList, but built from the watch map, with each video's num taken from its
     * watch entry.
     */
    suspend fun getWatchHistoryList(pageNum: Int = 1, pageSize: Int = 20): ApiResponse<VideoList?> {
        return withContext(Dispatchers.Default) {
            val account = Config.mCurrAccount
            if (account !is VisitorAccount) {
                RetrofitManager.apiService.getWatchHistoryList(pageNum, pageSize)
            } else {
                val watchMap = account.mWatchMap
                val list = ArrayList<Int>()
                watchMap.values.mapTo(list) {
                    it.videoId
                }
                val response = RetrofitManager.apiService.getVideoListById(Play(list))

                if (response is ApiResponse.Success) {
                    val result = ApiResponse.Success<VideoList?>()
                    response.data?.forEach {
                        val entry = account.mWatchMap[it.id]
                        it.num = entry?.num ?: 1
                    }
                    result.data = VideoList(1, 0, 0, 1, response.data, false, false)
                    result
                } else if (response is ApiResponse.ApiError) {
                    ApiResponse.ApiError(response.message, response.time, response.code)
                } else {
                    response as ApiResponse.OtherError
                    ApiResponse.OtherError(response.error)
                }
            }
        }
    }

    /**
     * Same as getLikeList, but built from the follow map.
     */
    suspend fun getFollowingList(pageNum: Int = 1, pageSize: Int = 20): ApiResponse<VideoList?> {
        return withContext(Dispatchers.Default) {
            val account = Config.mCurrAccount
            if (account !is VisitorAccount) {
                RetrofitManager.apiService.getFollowingList(pageNum, pageSize)
            } else {
                val followMap = account.mFollowMap
                val list = ArrayList<Int>()
                followMap.values.mapTo(list) {
                    it.videoId
                }
                val response = RetrofitManager.apiService.getVideoListById(Play(list))

                if (response is ApiResponse.Success) {
                    val result = ApiResponse.Success<VideoList?>()
                    response.data?.forEach {
                        val entry = account.mFollowMap[it.id]
                        it.num = entry?.num ?: 1
                    }
                    result.data = VideoList(1, 0, 0, 1, response.data, false, false)
                    result
                } else if (response is ApiResponse.ApiError) {
                    ApiResponse.ApiError(response.message, response.time, response.code)
                } else {
                    response as ApiResponse.OtherError
                    ApiResponse.OtherError(response.error)
                }
            }
        }
    }

    /**
     * The LikeEvent carries info.isMark as passed in. It is posted before the server call or the
     * local update, so listeners receive it even if that step fails.
     */
    suspend fun markLike(info: VideoInfo): ApiResponse<Any?> {
        return withContext(Dispatchers.Default) {
            //【引入消息总线】
            LiveEventBus.get(LikeEvent::class.java).post(LikeEvent(info.id, info.isMark))
            val account = Config.mCurrAccount
            if (account !is VisitorAccount) {
                RetrofitManager.apiService.markLike(info.id, info.num)
            } else {
                // A visitor's like is kept only in the account, which is then written back to
                // Config. The result is Success with null data and no network call.
                account.markLike(info.id, info.num)
                Config.mCurrAccount = account
                ApiResponse.Success(null)
            }
        }
    }

    suspend fun markWatch(info: VideoInfo): ApiResponse<Any?> {
        return withContext(Dispatchers.Default) {
            //【刷新最近观看的列表】
            val lastWatched = VideoInfo(id = info.id, faceUrl = info.faceUrl, playName = info.playName, num = info.num)
            Config.mLastWatchVideo = lastWatched
            // The MarkWatchEvent is posted on the main dispatcher after mLastWatchVideo is set.
            // Work then returns to Default to record the mark.
            withContext(Dispatchers.Main) {
                LiveEventBus.get(MarkWatchEvent::class.java).post(MarkWatchEvent())
            }
            val account = Config.mCurrAccount
            if (account !is VisitorAccount) {
                RetrofitManager.apiService.markWatch(info.id, info.num)
            } else {
                account.markWatch(info.id, info.num)
                Config.mCurrAccount = account
                ApiResponse.Success(null)
            }
        }
    }

    suspend fun markFollow(info: VideoInfo): ApiResponse<Any?> {
        //【引入消息总线】
        LiveEventBus.get(FollowEvent::class.java).post(FollowEvent(info.id, info.isWatching))
        return withContext(Dispatchers.Default) {
            val account = Config.mCurrAccount
            if (account !is VisitorAccount) {
                RetrofitManager.apiService.markFollow(info.id, info.num)
            } else {
                account.markFollow(info.id, info.num)
                Config.mCurrAccount = account
                ApiResponse.Success(null)
            }
        }
    }
}
