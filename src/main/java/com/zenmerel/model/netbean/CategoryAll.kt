package com.zenmerel.model.netbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *  desc  : 类别All bean
 */
data class CategoryAll(
    @SerializedName("tops")
    val tops:List<VideoCategory>?,
    @SerializedName("categories")
    val categories:List<VideoCategory>?,
    @SerializedName("promotions")
    val promotions:List<VideoCategory>?
):Serializable
