/*
 * Reuses VideoListAdapter's row binding for liked videos, then forces a black title, hides the
 * image mask and writes the watch progress.
 */
package com.zenmerel.zenmerel.profile.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View

import com.zenmerel.core.base.BaseBindingViewHolder
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.databinding.ItemVideoListBinding
import com.zenmerel.zenmerel.video.adapter.VideoListAdapter
import com.zenmerel.model.netbean.VideoInfo

class LikeVideoAdapter: VideoListAdapter() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseBindingViewHolder<ItemVideoListBinding>, position: Int, item: VideoInfo?) {
        // Runs first so the overrides below are the final writes to these views.
        super.onBindViewHolder(holder, position, item)
        holder.viewBinding.tvName.setTextColor(Color.BLACK)
        holder.viewBinding.viewImageMask.visibility = View.GONE
        holder.viewBinding.tvOther.setTextColor(context.getColor(R.color.sub_text_color))
        // A null or zero num shows as episode 1, and num 5 reads 观看至5集.
        holder.viewBinding.tvOther.text = "观看至${item?.num.let { if (it == null || it == 0) 1 else it }}集"
    }
}
