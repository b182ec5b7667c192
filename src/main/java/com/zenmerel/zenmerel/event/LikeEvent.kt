package com.zenmerel.zenmerel.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 *
 * Description: 视频点赞状态更新
 *
 */
data class LikeEvent(val videoId: Int, val isLike: Boolean) : LiveEvent
