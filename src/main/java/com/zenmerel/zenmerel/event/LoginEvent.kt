package com.zenmerel.zenmerel.event

import com.zenmerel.model.netbean.Account
import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * Description: 用户登录事件
 */
data class LoginEvent(val account: Account) : LiveEvent
