/*
 * Declares two setup hooks, one for views and one for data.
 */
package com.zenmerel.core.base

interface BaseInit {
    fun initView()
    fun initData()
}
