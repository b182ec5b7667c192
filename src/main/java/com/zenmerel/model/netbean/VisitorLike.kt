/*
 * Entry stored per video id in VisitorAccount's like map by markLike.
 */
package com.zenmerel.model.netbean

data class VisitorLike(val videoId: Int, val num: Int)
