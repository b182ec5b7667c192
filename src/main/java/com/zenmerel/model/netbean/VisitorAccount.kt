/*
 * Keeps a visitor's local records of liked, followed and watched videos in three ArrayMaps keyed
 * by video id, each held to MAX_SIZE entries by the mark methods. markLike and markFollow toggle,
 * so calling again with an id already present removes it. markWatch always stores, replacing any
 * entry for that id.
 */
package com.zenmerel.model.netbean

import android.util.ArrayMap

class VisitorAccount : Account() {

    val mLikeMap = ArrayMap<Int, VisitorLike>()
    val mFollowMap = ArrayMap<Int, VisitorFollow>()
    val mWatchMap = ArrayMap<Int, VisitorWatch>()

    @Synchronized
    fun markLike(videoId: Int, num: Int) {
        val exists = mLikeMap.containsKey(videoId)
        if (exists) {
            mLikeMap.remove(videoId)
        } else {
            // ArrayMap orders entries by key hash, and an Int's hash is its value, so index 0 is
            // the smallest video id rather than the oldest entry.
            while (mLikeMap.size >= MAX_SIZE) {
                mLikeMap.removeAt(0)
            }
            mLikeMap[videoId] = VisitorLike(videoId, num)
        }
    }

    @Synchronized
    fun markFollow(videoId: Int, num: Int) {
        val exists = mFollowMap.containsKey(videoId)
        if (exists) {
            mFollowMap.remove(videoId)
        } else {
            while (mFollowMap.size >= MAX_SIZE) {
                mFollowMap.removeAt(0)
            }
            mFollowMap[videoId] = VisitorFollow(videoId, num)
        }
    }

    @Synchronized
    fun markWatch(videoId: Int, num: Int) {
        // The last index holds the largest video id, so watch eviction drops that one.
        while (mWatchMap.size >= MAX_SIZE) {
            mWatchMap.removeAt(mWatchMap.size - 1)
        }
        mWatchMap[videoId] = VisitorWatch(videoId, num)
    }


    companion object {

        // 游客模式本地记录的最大存储数量
        const val MAX_SIZE = 20

    }

}
