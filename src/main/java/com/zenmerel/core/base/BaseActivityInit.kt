/*
 * Adds to BaseInit the layout supplier that BaseActivity.onCreate passes to setContentView, and
 * the load-error view hook.
 */
package com.zenmerel.core.base

import android.view.View

/**
 * BaseActivityInit
 *
 * 定义Activity初始化View和初始化数据的协同方法
 */
interface BaseActivityInit : BaseInit {

    /**
     * 需要设置整个Activity的布局格式，就走这里
     */
    fun getLayoutView(): View

    fun showLoadErrorView(tip: String, refreshCallback: () -> Unit)

}
