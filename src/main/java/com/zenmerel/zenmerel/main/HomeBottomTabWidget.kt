/*
 * Builds a bottom tab bar from an inflated binding of three text views, one for each fragment
 * index of the base class. Each tab's click listener is given this widget. onTabClicked asks the
 * registered callback and switches only when it returns true, and selectPosition drives that same
 * path through performClick. The switchFragment override adds styling: the colour of the bar and
 * the navigation bar, and the selected flag on each tab.
 */
package com.zenmerel.zenmerel.main

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import com.gyf.immersionbar.ImmersionBar
import com.zenmerel.zenmerel.databinding.LayoutHomeBottomTabBinding

@OptIn(UnstableApi::class)
class HomeBottomTabWidget @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseHomeBottomTabWidget(context, attrs, defStyleAttr) {

    private val mViewBinding: LayoutHomeBottomTabBinding

    private var mViewSelectCallback: BottomViewSelectCallback? = null

    private var textViews: ArrayList<TextView> = ArrayList()

    init {
        mViewBinding = LayoutHomeBottomTabBinding.inflate(LayoutInflater.from(context), this, true)

        // List order sets the tab indices: home is 0, theater is 1 and user is 2.
        textViews = arrayListOf(mViewBinding.tvHomePage, mViewBinding.tvTheater, mViewBinding.tvUser)
        textViews.forEach { v ->
            v.setOnClickListener(LaunchClickListener(this, 4))
        }
    }

    companion object {
        // Tab click: switch only when the callback accepts the selection
        @JvmStatic
        fun onTabClicked(widget: HomeBottomTabWidget, view: View) {
            // indexOf gives -1 for a view that is not in the list. With no callback set, result is
            // null and nothing switches.
            val position = widget.textViews.indexOf(view)
            val result = widget.mViewSelectCallback?.viewSelected(position)

            if (result == true) {
                widget.switchFragment(position)
            }
        }
    }

    override fun destroy() {
        super.destroy()
        if (textViews.isNotEmpty()) {
            textViews.clear()
        }
    }

    override fun switchFragment(position: Int) {
        super.switchFragment(position)

        // Only the user tab at index 2 gets white. Indices 0 and 1 get black for the bar and, when
        // the context is an Activity, for the navigation bar.
        if (position == 2) {
            mViewBinding.llTabContainer.setBackgroundColor(Color.WHITE)
            (context as? Activity)?.let { ImmersionBar.with(it).navigationBarColorInt(Color.WHITE).init() }
        } else {
            mViewBinding.llTabContainer.setBackgroundColor(Color.BLACK)
            (context as? Activity)?.let { ImmersionBar.with(it).navigationBarColorInt(Color.BLACK).init() }
        }

        // Exactly one tab ends up selected; for example, position 1 selects tvTheater and clears
        // the other two.
        textViews.indices.forEach { index ->
            textViews[index].isSelected = position == index
        }
    }

    fun selectPosition(position: Int) {
        if (position in 0..2) {
            textViews[position].performClick()
        }
    }

    fun setSelectCallback(callback: BottomViewSelectCallback) {
        mViewSelectCallback = callback
    }

    interface BottomViewSelectCallback {
        fun viewSelected(position: Int): Boolean
    }
}
