/*
 * Binds episode blocks to item views whose root is a text view, labelling each with its range and
 * marking the chosen block selected.
 */
package com.zenmerel.zenmerel.theater.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.zenmerel.core.base.BaseBindingViewHolder
import com.zenmerel.zenmerel.databinding.ItemEpisodeBlockBinding

open class VideoEpisodeBlockAdapter : BaseQuickAdapter<EpisodeBlock, BaseBindingViewHolder<ItemEpisodeBlockBinding>>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<ItemEpisodeBlockBinding>,
        position: Int,
        item: EpisodeBlock?
    ) {
        holder.viewBinding.root.isSelected = item?.isSelected ?: false
        // Builds the label from start and end, so a block with start 1 and end 30 reads "1-30"; a
        // null item prints "null-null".
        holder.viewBinding.root.text = "${item?.start}-${item?.end}"
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ItemEpisodeBlockBinding> {
        return BaseBindingViewHolder(ItemEpisodeBlockBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
