/*
 * Binds wrapped episodes to item views: each cell shows the episode label and takes its selected
 * state from the wrapper's flag.
 */
package com.zenmerel.zenmerel.theater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.zenmerel.core.base.BaseBindingViewHolder
import com.zenmerel.zenmerel.databinding.ItemEpisodeBinding

open class VideoEpisodeAdapter : BaseQuickAdapter<VideoEpisodeWrapper, BaseBindingViewHolder<ItemEpisodeBinding>>() {
    override fun onBindViewHolder(holder: BaseBindingViewHolder<ItemEpisodeBinding>, position: Int, item: VideoEpisodeWrapper?) {
        // A null item sets the cell unselected, so a recycled view does not keep a stale
        // selection.
        holder.viewBinding.root.isSelected = item?.isSelected ?: false
        holder.viewBinding.tvEpisode.text = item?.episode?.episode
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseBindingViewHolder<ItemEpisodeBinding> {
        // attachToParent is false because the recycler view attaches the item view itself.
        return BaseBindingViewHolder(ItemEpisodeBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
