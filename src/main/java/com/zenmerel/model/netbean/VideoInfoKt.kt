package com.zenmerel.model.netbean

import android.annotation.SuppressLint
import java.text.SimpleDateFormat

@SuppressLint("SimpleDateFormat")
fun VideoInfo.isNewestVideo(): Boolean {
    // Strings of two characters or fewer return false without parsing.
    if (this.onLineTime.isEmpty() || this.onLineTime.length <= 2) return false
    // Any parse failure, such as text not matching the pattern, gives false instead of throwing.
    return runCatching {
        // Drops everything from the first dot, such as a fractional-seconds part, before parsing.
        val reformattedDateTimeStr = this.onLineTime.split(".")[0]
        val inputFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val timestamp = (inputFormat1.parse(reformattedDateTimeStr)?.time ?:0L).div(1000)
        timestamp + 60 * 60 * 24 * 7 > System.currentTimeMillis() / 1000
    }.getOrDefault(false)
}

/**
 * Uses the resource whose orderNum is 0, otherwise the first one. A null detailVOList gives an
 * empty list.
 */
fun VideoInfo.getDefaultVideoEpisode(): List<VideoEpisode> {

    if (this.resources.isNullOrEmpty()) return mutableListOf()
    for (x in 0 until this.resources!!.size){
        if (this.resources!![x].orderNum == 0){
            return this.resources!![x].detailVOList ?: mutableListOf()
        }
    }
    return this.resources!![0].detailVOList ?: mutableListOf()
}
/**
 * Joins with " | " between items, so [A, B] gives "A | B". A null or empty list gives "".
 */
fun VideoInfo.buildCategoryText():String{
    val size = this.categoryList?.size ?: 0
    if (size == 0){
        return ""
    }

    val str = StringBuilder()
    this.categoryList?.forEachIndexed { index, category ->
        str.append(category)
        if (index != size -1){
            str.append(" | ")
        }

    }

    return str.toString()
}
//  寻找指定的视频集
fun VideoInfo.findVideoEpisode(episodeNum: Int): VideoEpisode? {

    // Reading episodeList may fill it from the default resource. The first episode with a matching
    // orderNum wins.
    val videoEpisodeList = this.episodeList
    val episodeItemList = mutableListOf<VideoEpisode>()
    videoEpisodeList.forEach { it ->
        if (it.orderNum == episodeNum) {
            episodeItemList.add(it)
        }
    }

    return if (episodeItemList.isEmpty()) {
        null
    } else {
        episodeItemList[0]
    }
}
/**
 * Gives -1 when no episode has that orderNum.
 */
fun VideoInfo.indexOfEpisode(episodeNum: Int): Int {

    return this.episodeList.indexOfFirst {
        it.orderNum == episodeNum
    }

}
