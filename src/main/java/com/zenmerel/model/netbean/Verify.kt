/*
 * Immutable Gson-mapped holder of appKey, token and mobile strings under keys of the same names.
 */
package com.zenmerel.model.netbean

import com.google.gson.annotations.SerializedName

data class Verify(
    @SerializedName("appKey")
    val appKey: String = "",

    @SerializedName("token")
    val token: String = "",

    @SerializedName("mobile")
    val mobile: String = "",
)
