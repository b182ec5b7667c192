package com.zenmerel.zenmerel.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 *
 * Description: 观看记录更新
 *
 */
class MarkWatchEvent : LiveEvent
