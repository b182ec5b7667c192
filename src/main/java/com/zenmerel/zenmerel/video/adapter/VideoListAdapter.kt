/*
 * Binds each VideoInfo to one list row, loading its cover image with Glide and filling the name
 * and category text. A single RequestOptions is built once per adapter and reused for every bind,
 * so all covers share the same center-crop and 5dp rounded-corner transform. Rows are created in
 * onCreateViewHolder and filled in onBindViewHolder.
 */
package com.zenmerel.zenmerel.video.adapter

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
import com.zenmerel.zenmerel.databinding.ItemVideoListBinding
import com.zenmerel.model.netbean.VideoInfo
import com.zenmerel.model.netbean.buildCategoryText

open class VideoListAdapter : BaseQuickAdapter<VideoInfo, BaseBindingViewHolder<ItemVideoListBinding>>() {

    //定义圆角大小
    private val roundingRadius = SizeUtils.dp2px(5f)
    /**
     * Declared after roundingRadius on purpose, since property initializers run top to bottom and
     * moving it above would pass a radius of 0.
     */
    private val requestOptions =
        RequestOptions().transform(CenterCrop(), RoundedCorners(roundingRadius))

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<ItemVideoListBinding>,
        position: Int,
        item: VideoInfo?
    ) {
        // CenterCrop runs before RoundedCorners so the corners are cut on the already-cropped
        // image. A null item or null faceUrl makes Glide show the error drawable, which is the
        // same image as the placeholder.
        Glide.with(context).load(item?.faceUrl).apply(requestOptions)
            .error(R.drawable.ic_image_default)
            .placeholder(R.drawable.ic_image_default).into(holder.viewBinding.ivImage)
        // A null item sets null text, which the TextView shows as empty.
        holder.viewBinding.tvName.text = item?.playName
        holder.viewBinding.tvOther.text = item?.buildCategoryText()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ItemVideoListBinding> {
        // Inflated without a parent, so the row root's XML layout params are dropped and the
        // RecyclerView supplies default ones.
        return BaseBindingViewHolder(ItemVideoListBinding.inflate(LayoutInflater.from(context)))
    }

}
