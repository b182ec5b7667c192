/*
 * Bottom sheet that lists a show's episodes and sends the tapped episode to the view model. A
 * horizontal strip of episode blocks sits above a six-column episode grid. VideoEpisodeListHelper
 * fills both lists and reports a tap as an int, which the lambda turns back into a VideoEpisode.
 * The sheet is shown at full screen width and half the screen height.
 */
package com.zenmerel.zenmerel.video.dialog

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.blankj.utilcode.util.ScreenUtils
import com.zenmerel.core.view.BaseBottomSheetDialog
import com.zenmerel.zenmerel.databinding.DialogVideoEpisodeGridListBinding
import com.zenmerel.zenmerel.theater.helper.VideoEpisodeListHelper
import com.zenmerel.zenmerel.video.adapter.PlayVideoEpisodeAdapter
import com.zenmerel.zenmerel.video.adapter.PlayVideoEpisodeBlockAdapter
import com.zenmerel.zenmerel.video.viewmodel.DetailPlayVideoViewModel
import com.zenmerel.model.netbean.VideoEpisode
import com.zenmerel.model.netbean.VideoInfo

//剧集列表
class VideoEpisodeBottomDialog(
    context: Context,
    val viewModel: DetailPlayVideoViewModel,
    val videoInfo: VideoInfo,
    val episodeList: List<VideoEpisode>,
    val selected: Int
) : BaseBottomSheetDialog(context) {
    private val mViewBinding = DialogVideoEpisodeGridListBinding.inflate(LayoutInflater.from(context))

    init {
        mViewBinding.tvName.text = videoInfo.playName
        // The finish tag is visible only when completeStat is exactly 2.
        mViewBinding.tvFinishTag.visibility = if (videoInfo.completeStat == 2) View.VISIBLE else View.GONE

        mViewBinding.ivClose.setOnClickListener { dismiss() }

        // Nested scrolling is turned off for both lists so they do not pass their scroll to the
        // bottom sheet.
        mViewBinding.rvEpisodeBlock.isNestedScrollingEnabled = false
        mViewBinding.rvEpisodeBlock.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        DividerDecoration.builder(mViewBinding.rvEpisodeBlock.context)
            .color(Color.parseColor("#A2A2A2"))
            .size(2, TypedValue.COMPLEX_UNIT_DIP)
            .build().addTo(mViewBinding.rvEpisodeBlock)

        mViewBinding.rvEpisodeGird.isNestedScrollingEnabled = false
        // Six columns with a transparent 10dp divider give even gaps between grid cells.
        mViewBinding.rvEpisodeGird.layoutManager = GridLayoutManager(context, 6)
        DividerDecoration.builder(mViewBinding.rvEpisodeBlock.context)
            .color(Color.TRANSPARENT)
            .size(10, TypedValue.COMPLEX_UNIT_DIP)
            .build().addTo(mViewBinding.rvEpisodeGird)

        VideoEpisodeListHelper(mViewBinding.rvEpisodeBlock, mViewBinding.rvEpisodeGird)
            .fillingEpisodeListView(
                episodeList,
                PlayVideoEpisodeBlockAdapter(),
                PlayVideoEpisodeAdapter(),
                selected
            ) {
                // The tapped value is first matched against orderNum. For example, with orderNum
                // values 1 to 10, a value of 3 selects the episode whose orderNum is 3, not the
                // one at index 3.
                var episode = episodeList.find { item -> item.orderNum == it }
                if (episode == null) {
                    // When no orderNum matches, the value is used as a list index, and an
                    // out-of-range value falls back to the first episode, so the list must not be
                    // empty when a tap arrives.
                    episode = if (it in episodeList.indices) {
                        episodeList[it]
                    } else {
                        episodeList[0]
                    }
                }
                // Publishing to selectEpisodeLD is how the choice reaches the player, and the
                // sheet closes right after.
                viewModel.selectEpisodeLD.value = episode
                dismiss()
            }
    }

    override fun show() {
        // Height is half the screen height, so long episode lists scroll inside the sheet instead
        // of growing it.
        val layoutParams = ViewGroup.LayoutParams(
            ScreenUtils.getScreenWidth(),
            ScreenUtils.getScreenHeight() / 2
        )
        setContentView(mViewBinding.root, layoutParams)
        super.show()
    }
}
