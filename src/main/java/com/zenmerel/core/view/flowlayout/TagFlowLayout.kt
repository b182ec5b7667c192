/*
 * Rebuilds its children from a TagAdapter: setAdapter drops all views and adds one per item in
 * datas order, each with a click listener that reports its position.
 */
package com.zenmerel.core.view.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A FlowLayout filled from a TagAdapter that reports which tag was tapped.
 */
class TagFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FlowLayout(context, attrs, defStyle) {

    fun interface OnTagClickListener {
        fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean
    }

    private var mOnTagClickListener: OnTagClickListener? = null

    fun setOnTagClickListener(listener: OnTagClickListener) {
        mOnTagClickListener = listener
    }

    fun <T> setAdapter(adapter: TagAdapter<T>) {
        removeAllViews()
        adapter.datas.forEachIndexed { position, item ->
            val tagView = adapter.getView(this, position, item)
            // The listener field is read when the tap happens, so one set after setAdapter still
            // receives taps; position is the item's index in datas.
            tagView.setOnClickListener { mOnTagClickListener?.onTagClick(it, position, this) }
            addView(tagView)
        }
    }
}
