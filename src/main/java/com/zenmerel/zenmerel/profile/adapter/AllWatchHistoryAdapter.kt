/*
 * Binds watch-history VideoInfo items into rows. Each row shows a rounded cover, the title, the
 * update status, a completion tag, the episode reached and a follow toggle. The full bind draws
 * all of these. The payload bind redraws only the follow label and its selection, so a follow
 * change can refresh a row without reloading its image. Both binds set the follow state in the
 * same way, so a change to one must be copied to the other.
 */
package com.zenmerel.zenmerel.profile.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.zenmerel.core.base.BaseBindingViewHolder
import com.blankj.utilcode.util.SizeUtils
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.databinding.ItemWatchHistoryBinding
import com.zenmerel.model.netbean.VideoInfo

class AllWatchHistoryAdapter : BaseQuickAdapter<VideoInfo, BaseBindingViewHolder<ItemWatchHistoryBinding>>() {

    /**
     * The 5dp radius is converted to pixels once per adapter and shared by every row's image
     * request.
     */
    private val roundingRadius = SizeUtils.dp2px(5f)
    /**
     * CenterCrop runs before RoundedCorners, so the cover is first cropped to the view's shape and
     * the corners are then rounded on the cropped result.
     */
    private val requestOptions: RequestOptions = RequestOptions()
        .transform(CenterCrop(), RoundedCorners(roundingRadius))

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseBindingViewHolder<ItemWatchHistoryBinding> {
        return BaseBindingViewHolder(ItemWatchHistoryBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseBindingViewHolder<ItemWatchHistoryBinding>, position: Int, item: VideoInfo?) {
        Glide.with(context)
            .load(item?.faceUrl)
            .apply(requestOptions)
            .placeholder(R.drawable.ic_image_default)
            .into(holder.viewBinding.ivImage)
        holder.viewBinding.tvName.text = item?.playName
        holder.viewBinding.tvTags.text = item?.updateStat
        // Only a completeStat of exactly 2 shows the tag. Any other value, or a null item, hides
        // it, so a recycled row never keeps a stale tag.
        holder.viewBinding.tvFinishTag.visibility = if (item?.completeStat == 2) View.VISIBLE else View.GONE

        // A null item or a num of 0 falls back to 1. For example, num 0 shows episode 1 and num 5
        // shows episode 5.
        holder.viewBinding.tvWatchNum.text = "观看至${if (item != null && item.num != 0) item.num else 1}集"
        // The selected state drives the button's styling, and a null isWatching counts as not
        // following.
        holder.viewBinding.tvFollow.isSelected = item?.isWatching ?: false
        if (item?.isWatching == true) {
            holder.viewBinding.tvFollow.text = "已追剧"
        } else {
            holder.viewBinding.tvFollow.text = "追剧"
        }
    }

    /**
     * Used for partial refreshes. The cover, title, tags and episode text stay as the full bind
     * left them.
     */
    override fun onBindViewHolder(holder: BaseBindingViewHolder<ItemWatchHistoryBinding>, position: Int, item: VideoInfo?, payloads: List<Any>) {
        payloads.forEach {
            // payload 1 refreshes only the follow state
            if (it == 1) {
                holder.viewBinding.tvFollow.isSelected = item?.isWatching ?: false
                if (item?.isWatching == true) {
                    holder.viewBinding.tvFollow.text = "已追剧"
                } else {
                    holder.viewBinding.tvFollow.text = "追剧"
                }
            }
        }
    }
}
