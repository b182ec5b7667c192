/*
 * Binds VideoEntity feed items into ItemPlayVideoBinding views: the cover through Glide, the name,
 * a description line and the like and follow selection states. A full bind resets every field,
 * because recycled holders keep the last item's state. The payload bind updates only the like
 * state, the follow state or both, with the PAYLOAD_* values choosing which.
 */
package com.zenmerel.zenmerel.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.zenmerel.core.base.BaseBindingViewHolder
import com.zenmerel.zenmerel.databinding.ItemPlayVideoBinding

open class PlayVideoAdapter() : BaseQuickAdapter<VideoEntity, PlayVideoAdapter.ViewHolder>() {

    /**
     * These payload values are sent with a change notification to pick which selection states the
     * partial bind refreshes.
     */
    companion object {
        const val PAYLOAD_LIKE = 0
        const val PAYLOAD_FOLLOW = 1
        const val PAYLOAD_ALL = 2
    }

    private fun buildVideoDesc(videoEntity: VideoEntity): String {
        val sb = StringBuilder()

        // The episode number falls back to 1 without a current episode; with 12 episodes the line
        // reads episode 1 · 12 in total, and the description follows with no separator.
        sb.append("第" + (videoEntity.currEpisode?.orderNum ?: 1) + "集")

        if (videoEntity.videoInfo.episodeList.size >0){
            sb.append(" · 全" + videoEntity.videoInfo.episodeList.size.toString() + "集")
        }

        sb.append(videoEntity.videoInfo.description)

        return sb.toString()
    }

    @OptIn(UnstableApi::class)
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPlayVideoBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: VideoEntity?) {

        Glide.with(holder.viewBinding.ivCover).load(item?.videoInfo?.faceUrl).into(holder.viewBinding.ivCover)

        // Progress is reset and the cover shown again because a recycled holder keeps the previous
        // item's playback state.
        holder.viewBinding.pbProgress.progress = 0
        holder.viewBinding.ivCover.visibility = View.VISIBLE
        holder.viewBinding.tvFollow.isSelected = item?.videoInfo?.isWatching ?: false
        holder.viewBinding.tvLike.isSelected = item?.videoInfo?.isMark ?: false
        holder.viewBinding.tvName.text = item?.videoInfo?.playName
        holder.viewBinding.tvDesc.text = item?.let { buildVideoDesc(it) } ?: ""
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: VideoEntity?, payloads: List<Any>) {
        // Unknown payloads are ignored, and an empty list changes nothing here.
        for (payload in payloads) {
            if (payload == PAYLOAD_FOLLOW) {
                holder.viewBinding.tvFollow.isSelected = item?.videoInfo?.isWatching ?: false
            } else if (payload == PAYLOAD_LIKE) {
                holder.viewBinding.tvLike.isSelected = item?.videoInfo?.isMark ?: false
            } else if (payload == PAYLOAD_ALL) {
                holder.viewBinding.tvLike.isSelected = item?.videoInfo?.isMark ?: false
                holder.viewBinding.tvFollow.isSelected = item?.videoInfo?.isWatching ?: false
            }

        }
    }

    class ViewHolder(viewBinding: ItemPlayVideoBinding) :
        BaseBindingViewHolder<ItemPlayVideoBinding>(viewBinding)

}
