package com.zenmerel.zenmerel.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 *
 * Description: 播放速度更新
 *
 */
class SpeedEvent : LiveEvent
