/*
 * Reuses the theater episode-block binding, then gives each block a fixed height and light text
 * colors on every bind.
 */
package com.zenmerel.zenmerel.video.adapter

import com.zenmerel.core.base.BaseBindingViewHolder
import com.blankj.utilcode.util.SizeUtils
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.databinding.ItemEpisodeBlockBinding
import com.zenmerel.zenmerel.theater.adapter.EpisodeBlock
import com.zenmerel.zenmerel.theater.adapter.VideoEpisodeBlockAdapter

class PlayVideoEpisodeBlockAdapter : VideoEpisodeBlockAdapter() {
    override fun onBindViewHolder(holder: BaseBindingViewHolder<ItemEpisodeBlockBinding>, position: Int, item: EpisodeBlock?) {
        super.onBindViewHolder(holder, position, item)

        // Converts 18 dp to pixels for the screen density, e.g. 54 px at density 3.0; because it
        // runs after the base bind, it replaces any height set there.
        holder.viewBinding.root.layoutParams.height = SizeUtils.dp2px(18F)
        holder.viewBinding.root.setTextColor(context.getColorStateList(R.color.episode_block_light_text_color))
    }
}
