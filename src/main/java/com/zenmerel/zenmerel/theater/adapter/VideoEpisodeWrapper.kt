/*
 * Pairs an episode with a selected flag for the episode list adapter.
 */
package com.zenmerel.zenmerel.theater.adapter

import com.zenmerel.model.netbean.VideoEpisode

data class VideoEpisodeWrapper (
    var isSelected: Boolean = false,
    val episode: VideoEpisode
)
