/*
 * Holds one video's details parsed from JSON by Gson, where description and faceUrl also accept
 * the keys playDesc and playFaceImg. Extension functions derive display and lookup data from it.
 * findVideoEpisode and indexOfEpisode search episodeList by orderNum, and episodeList falls back
 * to getDefaultVideoEpisode when it is empty.
 */
package com.zenmerel.model.netbean

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat

/**
 * Every Int field defaults to -1 except num, which defaults to 1.
 */
class VideoInfo (
    @SerializedName("id")            val id: Int = -1,                  //视频id
    @SerializedName("actors")        var actors: String = "" ,          //演员
    @SerializedName("categoryList")  var categoryList: List<String>? = null , // 类别列表
    @SerializedName("completeStat")  var completeStat: Int = -1 ,       //是否完结
    @SerializedName(value = "description", alternate = ["playDesc"])  var description: String = "",   //简介
    @SerializedName("director")      var director: String = "",         //导演
    @SerializedName(value = "faceUrl", alternate = ["playFaceImg"])  var faceUrl: String = "",   //封面
    @SerializedName("freshTime")     var freshTime: String = "",        //更新时间
    @SerializedName("historyCount") var historyCount: Int = -1 , //播放记录数
    @SerializedName("markCount")     var markCount: Int = -1 ,    //书签数
    @SerializedName("onLineTime")    var onLineTime: String = "",        //上架时间
    @SerializedName("playName")  var playName: String = "",
    @SerializedName("playStat")  var playStat: Int = -1,
    @SerializedName("religion")      var religion: String = "",         // 国家
    //资源
    @SerializedName("resources")   var resources: List<VideoSource>? = null ,
    @SerializedName("reviewCount")   var reviewCount: Int = -1,  //评论数
    @SerializedName("score")         var score: String = "",            //评分
    @SerializedName("star")          var star: Int = -1,   //收藏人数
    @SerializedName("isMark")    var isMark: Boolean = false,  //是否收藏
    @SerializedName("isWatching")    var isWatching: Boolean = false,  //是否看过
    @SerializedName("updateStat")    var updateStat: String = "",       //更新项
    @SerializedName("watchCount")    var watchCount: Int = -1  ,  //热度
    @SerializedName("yearInfo")      var yearInfo: String = "",         //年份
    @SerializedName("num")           var num: Int = 1,
) {
    // 剧集列表，为空时从默认资源中填充
    var episodeList: List<VideoEpisode> = mutableListOf()
        get() {
            // The first read that finds the list empty copies the default episodes into it, and
            // later reads return that same list. If there are no defaults, the list stays empty
            // and the fill is tried again on every read.
            if (field.isNotEmpty()) {
                return field
            }else{
                (field as MutableList<VideoEpisode>).addAll(getDefaultVideoEpisode())
                return field
            }

        }

}

@SuppressLint("SimpleDateFormat")
fun VideoInfo.isNewestVideo(): Boolean {
    // Strings of two characters or fewer are treated as not new.
    if (this.onLineTime.isEmpty() || this.onLineTime.length <= 2) return false
    return runCatching {
        // Drops everything from the first dot onward, such as fractional seconds, so the rest fits
        // the pattern below.
        val reformattedDateTimeStr = this.onLineTime.split(".")[0]
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Works in seconds. Any parse exception makes runCatching return false.
        val timestamp = (inputFormat.parse(reformattedDateTimeStr)?.time ?:0L).div(1000)
        // True while online time plus 604800 seconds (seven days) is after now, so future times
        // also count as new.
        timestamp + 60 * 60 * 24 * 7 > System.currentTimeMillis() / 1000
    }.getOrDefault(false)
}

fun VideoInfo.getDefaultVideoEpisode(): List<VideoEpisode> {

    if (this.resources.isNullOrEmpty()) return mutableListOf()
    for (x in 0 until this.resources!!.size){
        // Prefers the resource whose orderNum is 0, otherwise uses the first resource. A null
        // detailVOList gives an empty list.
        if (this.resources!![x].orderNum == 0){
            return this.resources!![x].detailVOList ?: mutableListOf()
        }
    }
    return this.resources!![0].detailVOList ?: mutableListOf()
}
fun VideoInfo.buildCategoryText():String{
    val size = this.categoryList?.size ?: 0
    if (size == 0){
        return ""
    }

    val str = StringBuilder()
    // Joins the categories with " | ", e.g. ["A", "B"] gives "A | B".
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

    // Reading episodeList may first fill it from the default resource. The result is the first
    // match, or null.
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
fun VideoInfo.indexOfEpisode(episodeNum: Int): Int {

    // Returns -1 when nothing matches; otherwise this is the index of the episode findVideoEpisode
    // returns.
    return this.episodeList.indexOfFirst {
        it.orderNum == episodeNum
    }

}
