/*
 * Pairs a video's info with its current episode, which is null when none is chosen.
 */
package com.zenmerel.zenmerel.video.adapter

import com.zenmerel.model.netbean.VideoEpisode
import com.zenmerel.model.netbean.VideoInfo

data class VideoEntity(var videoInfo: VideoInfo, var currEpisode: VideoEpisode?)
