/*
 * Converts dp to pixels and debounces view clicks.
 */
package com.zenmerel.core.util

import android.content.Context
import android.view.View

fun Context?.dp2px(dpValue: Float): Int {
    if (this == null) return dpValue.toInt()
    val scale = this.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 +
    // 0.5 = 28 px.
    return (dpValue * scale + 0.5f).toInt()
}

// Ignores clicks that come within 800 ms of the last handled one
inline fun View.setSafeListener(crossinline action: () -> Unit) {
     var lastClick = 0L
     setOnClickListener {
         if (System.currentTimeMillis() - lastClick < 800) {
             return@setOnClickListener
         }
         action()
         // The time is stamped after the action returns, so the 800 ms window counts from when the
         // action ends.
         lastClick = System.currentTimeMillis()
     }
}
