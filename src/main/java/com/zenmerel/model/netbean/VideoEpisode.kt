/*
 * Mutable Gson-mapped episode entry holding a label, order number, source id and video URL.
 */
package com.zenmerel.model.netbean

import com.google.gson.annotations.SerializedName

data class VideoEpisode(
    @SerializedName("episode")
    var episode: String = "",

    @SerializedName("orderNum")
    var orderNum: Int = -1,

    @SerializedName("sourceId")
    var sourceId: Int = -1,

    @SerializedName("videoUrl")
    var videoUrl: String = "",
)
