/*
 * Holds feedback text and its type, which defaults to 1.
 */
package com.zenmerel.model.netbean

data class Feedback(
    val content:String = "",
    val type:Int = 1
)
