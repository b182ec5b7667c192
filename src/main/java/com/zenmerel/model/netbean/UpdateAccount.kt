package com.zenmerel.model.netbean

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped account fields for avatar URL, user name and nickname; each is var, so callers can
 * change them in place.
 */
data class UpdateAccount(

    @SerializedName("avatarUrl")
    var avatarUrl: String = "",

    @SerializedName("userName")
    var userName: String = "",

    @SerializedName("nickName")
    var nickName: String = "",
)
