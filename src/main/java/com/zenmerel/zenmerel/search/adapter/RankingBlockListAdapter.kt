/*
 * Renders a list of ranking blocks, each a titled card holding its own nested
 * horizontal-or-vertical RecyclerView of videos that is driven by a RankingListAdapter. Each outer
 * holder builds its inner adapter, layout manager, spacing decoration and click handler once, then
 * on every bind pushes the block's colour scheme, title and video list into that inner adapter.
 * Even-position blocks get the orange scheme and odd ones the blue scheme, applied both to the
 * title background here and to the inner rows through the orangeMainColor flag. Tapping an inner
 * video opens the detail player activity.
 */
package com.zenmerel.zenmerel.search.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.zenmerel.core.base.ActivityCollector
import com.zenmerel.core.base.BaseBindingViewHolder
import com.blankj.utilcode.util.SizeUtils
import com.zenmerel.zenmerel.databinding.ItemRanklistBlockBinding
import com.zenmerel.zenmerel.search.viewmodel.RankingBlock
import com.zenmerel.zenmerel.video.DetailPlayVideoActivity
import com.zenmerel.model.netbean.VideoInfo
import com.noober.background.drawable.DrawableCreator

class RankingBlockListAdapter :
    BaseQuickAdapter<RankingBlock, BaseBindingViewHolder<ItemRanklistBlockBinding>>() {
    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<ItemRanklistBlockBinding>,
        position: Int,
        item: RankingBlock?
    ) {
        holder.viewBinding.tvRankingTitle.text = item?.category ?: ""
        // Recycled holders keep their inner adapter, so setup runs only the first time a holder is
        // bound; repeating it would stack another divider decoration and replace the adapter on
        // every bind.
        if (holder.viewBinding.rvList.adapter == null) {
            holder.viewBinding.rvList.layoutManager = LinearLayoutManager(context)
            val rankingListAdapter = RankingListAdapter()
            holder.viewBinding.rvList.adapter = rankingListAdapter

            // A transparent 15dp divider acts purely as spacing between inner rows.
            val decoration = DividerDecoration.builder(context)
                .size(15, TypedValue.COMPLEX_UNIT_DIP)
                .color(Color.TRANSPARENT)
                .build()
            decoration.addTo(holder.viewBinding.rvList)
            rankingListAdapter.setOnItemClickListener { adapter, _, position ->
                // Only one detail page is kept open at a time
                ActivityCollector.finishIfExist(DetailPlayVideoActivity::class.java)
                // The item is read from the inner adapter at click time, so the listener stays
                // correct after the holder is rebound to a different block; if the item is null
                // the VIDEO_ID extra is null.
                val videoInfo: VideoInfo? = adapter.getItem(position)
                val intent = Intent(this@RankingBlockListAdapter.context, DetailPlayVideoActivity::class.java)
                intent.putExtra("VIDEO_ID", videoInfo?.id)
                intent.putExtra("EPISODE_NUM", 1)
                this@RankingBlockListAdapter.context.startActivity(intent)
            }
        }
        // Parity picks the scheme: block 0 orange, block 1 blue, block 2 orange, and so on.
        if (position % 2 == 0) {
            (holder.viewBinding.rvList.adapter as RankingListAdapter).orangeMainColor = true
            // The title background is a gradient from a light tint to white, with only the last
            // two corner values rounded by 10dp.
            holder.viewBinding.tvRankingTitle.background = DrawableCreator.Builder()
                .setCornersRadius(
                    0f, 0f, SizeUtils.dp2px(10f).toFloat(),
                    SizeUtils.dp2px(10f).toFloat()
                )
                .setGradientColor(0xFFFFE5D3.toInt(), 0xFFFFFFFF.toInt())
                .build()
        } else {
            (holder.viewBinding.rvList.adapter as RankingListAdapter).orangeMainColor = false
            holder.viewBinding.tvRankingTitle.background = DrawableCreator.Builder()
                .setCornersRadius(
                    0f, 0f, SizeUtils.dp2px(10f).toFloat(),
                    SizeUtils.dp2px(10f).toFloat()
                )
                .setGradientColor(0xFFDAEBFF.toInt(), 0xFFFFFFFF.toInt())
                .build()
        }
        (holder.viewBinding.rvList.adapter as RankingListAdapter).rankingTitle =
            item?.category ?: ""
        (holder.viewBinding.rvList.adapter as RankingListAdapter).submitList(item?.list)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ItemRanklistBlockBinding> {
        val viewBinding = ItemRanklistBlockBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseBindingViewHolder(viewBinding)
    }
}
