/*
 * Gson-mapped search entry pairing the searched text with a count.
 */
package com.zenmerel.model.netbean

import com.google.gson.annotations.SerializedName

data class SearchHistory (
    @SerializedName("searchContent")
    val searchContent: String = "",

    @SerializedName("searchCount")
    val searchCount: Int = 0
)
