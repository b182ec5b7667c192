/*
 * Gson model with channel, switchStat and version strings, each empty when absent.
 */
package com.zenmerel.model.netbean

import com.google.gson.annotations.SerializedName

data class MarketCheckState(
    @SerializedName("channel")
    val channel: String = "",
    @SerializedName("switchStat")
    val switchStat: String = "",
    @SerializedName("version")
    val version: String = ""
)
