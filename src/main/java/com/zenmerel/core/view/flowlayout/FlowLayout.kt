/*
 * Arranges children in rows: onMeasure measures every visible child, splits them into lines
 * against the available width, and reports the widest line and the summed line heights; onLayout
 * splits again against the final width and places each line from the top by gravity. Both passes
 * share splitLines and the margin-inclusive sizes of outerWidth and outerHeight, so children must
 * carry MarginLayoutParams, which the generateLayoutParams overrides ensure.
 */
package com.zenmerel.core.view.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zenmerel.core.R
import kotlin.math.max

/**
 * Lays its children out left to right and wraps onto a new line when the next one does not fit.
 * tag_gravity (left, center, right) places each line.
 */
open class FlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    companion object {
        private const val LEFT = -1
        private const val CENTER = 0
        private const val RIGHT = 1
    }

    private val mGravity: Int

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout)
        // Any value other than CENTER and RIGHT, including the LEFT default, is laid out flush
        // left.
        mGravity = ta.getInt(R.styleable.TagFlowLayout_tag_gravity, LEFT)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                // With widthUsed 0 each child may take the full width minus padding and its own
                // margins, so a wide child can fill a line alone.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            }
        }
        // When this size is 0 or less, every child wider than zero lands on a line of its own.
        val lines = splitLines(MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight)
        val width = lines.maxOfOrNull { line -> line.sumOf { outerWidth(it) } } ?: 0
        val height = lines.sumOf { line -> line.maxOfOrNull { outerHeight(it) } ?: 0 }
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val lineWidth = width - paddingLeft - paddingRight
        var top = paddingTop
        for (line in splitLines(lineWidth)) {
            val used = line.sumOf { outerWidth(it) }
            // E.g. lineWidth 100 and a line using 90: CENTER starts it at 5, RIGHT at 10; a child
            // wider than the line gives a negative offset, starting it left of the padding.
            var left = paddingLeft + when (mGravity) {
                CENTER -> (lineWidth - used) / 2
                RIGHT -> lineWidth - used
                else -> 0
            }
            for (child in line) {
                val lp = child.layoutParams as MarginLayoutParams
                val childLeft = left + lp.leftMargin
                val childTop = top + lp.topMargin
                child.layout(childLeft, childTop, childLeft + child.measuredWidth, childTop + child.measuredHeight)
                left += outerWidth(child)
            }
            top += line.maxOfOrNull { outerHeight(it) } ?: 0
        }
    }

    /**
     * Groups the visible children into lines no wider than lineWidth; a child wider than that gets
     * a line of its own.
     */
    private fun splitLines(lineWidth: Int): List<List<View>> {
        val lines = mutableListOf<MutableList<View>>()
        var usedWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val childWidth = outerWidth(child)
            // E.g. lineWidth 100 and outer widths 40, 50, 30: 40 and 50 share a line (90), while
            // 30 would make 120, so it opens a second line.
            if (lines.isEmpty() || usedWidth + childWidth > lineWidth) {
                lines.add(mutableListOf())
                usedWidth = 0
            }
            lines.last().add(child)
            usedWidth += childWidth
        }
        return lines
    }

    private fun outerWidth(child: View): Int {
        val lp = child.layoutParams as MarginLayoutParams
        return child.measuredWidth + lp.leftMargin + lp.rightMargin
    }

    private fun outerHeight(child: View): Int {
        val lp = child.layoutParams as MarginLayoutParams
        return child.measuredHeight + lp.topMargin + lp.bottomMargin
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    /**
     * addView converts params that fail this check through generateLayoutParams(p), so the casts
     * in outerWidth and outerHeight hold.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
