package com.zenmerel.model.netbean

import java.io.Serializable

/**
 * 用户邀请码
 */
data class InviteCode(
    val actived:Boolean = false,
    val code:String = ""
):Serializable
