package com.zenmerel.core.view.flowlayout

import android.view.View

/**
 * Gives TagFlowLayout one view per item.
 */
abstract class TagAdapter<T>(val datas: List<T>) {
    abstract fun getView(parent: FlowLayout?, position: Int, item: T?): View
}
