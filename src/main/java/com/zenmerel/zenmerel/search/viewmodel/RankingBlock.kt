/*
 * Pairs one category name with its list of videos for ranking display.
 */
package com.zenmerel.zenmerel.search.viewmodel

import com.zenmerel.model.netbean.VideoInfo

data class RankingBlock(
    val category: String,
    val list: List<VideoInfo>,
)
