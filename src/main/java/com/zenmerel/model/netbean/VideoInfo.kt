package com.zenmerel.model.netbean

import com.google.gson.annotations.SerializedName

/**
 * Fields missing from the JSON keep these defaults, -1 for numbers and empty text for strings.
 * description also accepts the playDesc key, and faceUrl also accepts playFaceImg.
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
            if (field.isNotEmpty()) {
                return field
            }else{
                // Adds the defaults into the stored list itself, so later reads return it without
                // looking again. If the defaults are also empty, every read repeats the lookup.
                val defaultList = getDefaultVideoEpisode()
                (field as MutableList<VideoEpisode>).addAll(defaultList)
                return field
            }

        }

}
