package com.zenmerel.zenmerel.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 *
 * Description: 用户信息更新
 *
 */
class AccountUpdateEvent : LiveEvent
