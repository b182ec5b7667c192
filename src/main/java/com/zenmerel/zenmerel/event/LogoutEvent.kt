package com.zenmerel.zenmerel.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * Description: 用户登出事件
 */
object LogoutEvent : LiveEvent
