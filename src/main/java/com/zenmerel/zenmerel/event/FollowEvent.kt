package com.zenmerel.zenmerel.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 *
 * Description: 视频关注状态更新
 *
 */
data class FollowEvent(val videoId: Int, val isFollow: Boolean) : LiveEvent
