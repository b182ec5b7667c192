/*
 * Entry stored per video id in VisitorAccount's watch map by markWatch.
 */
package com.zenmerel.model.netbean

data class VisitorWatch(val videoId: Int, val num: Int)
