/*
 * Gson model of a user account: each property binds to the same-named JSON key, and since every
 * constructor parameter has a default, Kotlin also generates a no-argument constructor, so keys
 * missing from the JSON leave "" or 0.
 */
package com.zenmerel.model.netbean

import com.google.gson.annotations.SerializedName

/**
 * Declared open, so other classes may extend it, and every property is a mutable var.
 */
open class Account(
    @SerializedName("avatarUrl")
    var avatarUrl: String = "",
    @SerializedName("mobile")
    var mobile: String = "",
    @SerializedName("token")
    var token: String = "",
    @SerializedName("userName")
    var userName: String = "",
    @SerializedName("nickName")
    var nickName: String = "",
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("vipLevel")
    var vipLevel: Int = 0,
    @SerializedName("vipName")
    var vipName: String = ""
)
