/*
 * Holds one video source as read from JSON through Gson: its name, order number, play id and an
 * optional list of episodes.
 */
package com.zenmerel.model.netbean

import com.google.gson.annotations.SerializedName

data class VideoSource(
    @SerializedName("detailVOList")
    val detailVOList: List<VideoEpisode>? = null,
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("orderNum")
    val orderNum: Int = -1,
    @SerializedName("playId")
    val playId: Int = -1,
    @SerializedName("sourceName")
    val sourceName: String = ""
)
