/*
 * Gson-mapped video category with a name and numeric id.
 */
package com.zenmerel.model.netbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoCategory (
    @SerializedName("categoryName")
    val categoryName: String = "",
    @SerializedName("id")
    val id: Int = -1
) : Serializable
