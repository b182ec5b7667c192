/*
 * Holds one selectable range of episodes, with start and end numbers for its label.
 */
package com.zenmerel.zenmerel.theater.adapter

import com.zenmerel.model.netbean.VideoEpisode

class EpisodeBlock (
    var isSelected: Boolean = false,
    val episodeList: MutableList<VideoEpisode> = mutableListOf(),
    var start: Int = 0,
    var end: Int = 0
)
