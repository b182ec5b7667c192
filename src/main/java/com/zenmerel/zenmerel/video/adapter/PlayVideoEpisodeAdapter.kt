/*
 * Reuses the theater episode adapter's binding, then switches each episode cell to light text
 * colors and a light background selector. This lets the same episode grid appear in a light style.
 */
package com.zenmerel.zenmerel.video.adapter

import androidx.appcompat.content.res.AppCompatResources
import com.zenmerel.core.base.BaseBindingViewHolder
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.databinding.ItemEpisodeBinding
import com.zenmerel.zenmerel.theater.adapter.VideoEpisodeAdapter
import com.zenmerel.zenmerel.theater.adapter.VideoEpisodeWrapper

class PlayVideoEpisodeAdapter : VideoEpisodeAdapter() {
    override fun onBindViewHolder(holder: BaseBindingViewHolder<ItemEpisodeBinding>, position: Int, item: VideoEpisodeWrapper?) {
        super.onBindViewHolder(holder, position, item)

        holder.viewBinding.tvEpisode.setTextColor(context.getColorStateList(R.color.episode_light_text_color))
        // These are set on every bind, so a recycled cell never keeps another style.
        holder.viewBinding.root.background = AppCompatResources.getDrawable(context,R.drawable.selector_episode_light_bg)

    }
}
