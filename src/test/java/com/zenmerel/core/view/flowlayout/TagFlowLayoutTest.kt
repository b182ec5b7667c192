/*
 * Lays out three 40×20 tags in a TagFlowLayout 100 pixels wide and checks the row wrapping and the
 * click listener's arguments.
 */
package com.zenmerel.core.view.flowlayout

import android.app.Application
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class TagFlowLayoutTest {

    @Test
    fun wrapsTagsAndReportsTheTappedOne() {
        val layout = TagFlowLayout(RuntimeEnvironment.getApplication())
        layout.setAdapter(object : TagAdapter<String>(listOf("a", "b", "c")) {
            override fun getView(parent: FlowLayout?, position: Int, item: String?): View =
                TextView(parent!!.context).apply { text = item; layoutParams = MarginLayoutParams(40, 20) }
        })
        var tapped: Pair<Int, FlowLayout?>? = null
        layout.setOnTagClickListener { _, position, parent -> tapped = position to parent; true }

        // Exactly 100 wide and unbounded in height, so the height comes from the rows alone.
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout.layout(0, 0, 100, layout.measuredHeight)
        assertEquals(40, layout.measuredHeight)
        assertEquals(40, layout.getChildAt(1).left)
        // Worked: a sits at 0, and b at 40 ends at 80; c would end at 120, past 100, so it starts
        // a new row at left 0 and top 20, making two rows and a height of 40.
        assertEquals(0, layout.getChildAt(2).left)
        assertEquals(20, layout.getChildAt(2).top)

        layout.getChildAt(2).performClick()
        assertEquals(2, tapped!!.first)
        // The listener gets the tapped tag's position and the layout itself as parent.
        assertSame(layout, tapped!!.second)
    }
}
