/*
 * Gson-mapped request or response body holding integer IDs under playIds.
 */
package com.zenmerel.model.netbean

import com.google.gson.annotations.SerializedName

data class Play (
    @SerializedName("playIds")
    val playIds: List<Int>
)
