/*
 * Entry stored per video id in VisitorAccount's follow map by markFollow.
 */
package com.zenmerel.model.netbean

data class VisitorFollow(val videoId: Int, val num: Int)
