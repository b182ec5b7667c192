/*
 * Binds VideoInfo items into compact watch-history rows on a user page. Each row shows a cover
 * cropped and rounded to 5dp, the title and the update status. onCreateViewHolder inflates the row
 * binding and onBindViewHolder fills it for each item. The Glide options are built once and reused
 * for every row.
 */
package com.zenmerel.zenmerel.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.zenmerel.core.base.BaseBindingViewHolder
import com.blankj.utilcode.util.SizeUtils
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.databinding.ItemWatchHistoryUserBinding
import com.zenmerel.model.netbean.VideoInfo

class UserPageWatchHistoryAdapter : BaseQuickAdapter<VideoInfo, BaseBindingViewHolder<ItemWatchHistoryUserBinding>>() {

    private val roundingRadius = SizeUtils.dp2px(5f)
    private val requestOptions: RequestOptions = RequestOptions()
        .transform(CenterCrop(), RoundedCorners(roundingRadius))

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ItemWatchHistoryUserBinding>, position: Int, item: VideoInfo?) {
        // The default image shows as a placeholder until the cover loads.
        Glide.with(context)
            .load(item?.faceUrl)
            .apply(requestOptions)
            .placeholder(R.drawable.ic_image_default)
            .into(holder.viewBinding.ivImage)
        // This field shows the update-status text from the item.
        holder.viewBinding.tvVideoNum.text = item?.updateStat
        holder.viewBinding.tvName.text = item?.playName
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseBindingViewHolder<ItemWatchHistoryUserBinding> {
        return BaseBindingViewHolder(ItemWatchHistoryUserBinding.inflate(LayoutInflater.from(context)))
    }
}
