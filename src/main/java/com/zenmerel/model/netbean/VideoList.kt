/*
 * One page of VideoInfo results with paging counters. Missing numbers default to 0 and flags to
 * false, while list may be null.
 */
package com.zenmerel.model.netbean

import com.google.gson.annotations.SerializedName

data class VideoList(
    @SerializedName("pageNum") var pageNum: Int = 0,
    @SerializedName("pageSize") var pageSize: Int = 0,
    @SerializedName("total") var total: Int = 0,
    @SerializedName("pages") var pages: Int = 0,
    @SerializedName("list") val list:  List<VideoInfo>?,
    @SerializedName("isFirstPage") val isFirstPage: Boolean = false,
    @SerializedName("isLastPage") val isLastPage: Boolean = false,
)
