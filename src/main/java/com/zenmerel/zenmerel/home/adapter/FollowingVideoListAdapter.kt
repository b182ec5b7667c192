/*
 * Binds one row of the following list by running VideoListAdapter's binding first and then
 * overriding parts of it. In light mode it recolors the name and secondary text. It also puts the
 * item's update status into the follower-count view and a watched-up-to episode label into the
 * secondary text.
 */
package com.zenmerel.zenmerel.home.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import com.zenmerel.core.base.BaseBindingViewHolder
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.databinding.ItemVideoListBinding
import com.zenmerel.zenmerel.video.adapter.VideoListAdapter
import com.zenmerel.model.netbean.VideoInfo

class FollowingVideoListAdapter(val isLight: Boolean = false) : VideoListAdapter() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
            holder: BaseBindingViewHolder<ItemVideoListBinding>,
            position: Int,
            item: VideoInfo?
    ) {
        // The base binding must run first so that the text and colors set below replace what it
        // wrote.
        super.onBindViewHolder(holder, position, item)
        if (isLight) {
            holder.viewBinding.tvName.setTextColor(Color.BLACK)
            holder.viewBinding.tvOther.setTextColor(context.getColor(R.color.sub_text_color))
        }
        holder.viewBinding.tvFollowerNum.text = item?.updateStat ?: ""
        // A null item or a num of 0 both show episode 1, so num 5 shows 5 and num 0 shows 1.
        holder.viewBinding.tvOther.text = "观看至${
            if (item == null || item.num == 0) {
                1
            } else {
                item.num
            }
        }集"
    }
}
