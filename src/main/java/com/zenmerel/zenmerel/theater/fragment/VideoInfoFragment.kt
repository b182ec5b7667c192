/*
 * Shows a video's details and, outside market-checking mode, an episode picker, sharing both with
 * the host activity. The arguments seed the fragment's VideoInfoViewModel with a video id and an
 * episode number; initData registers observers and then asks for the info. Video info fills the
 * header views and is copied into the activity-scoped VideoDetailViewModel, while the episode list
 * is handed to the VideoEpisodeListHelper built in initView. In checking mode the episode area is
 * hidden, the helper is never built, and a button opens a web search for the title instead.
 */
package com.zenmerel.zenmerel.theater.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.zenmerel.core.base.BaseBindingFragment
import com.blankj.utilcode.util.SizeUtils
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.WebActivity
import com.zenmerel.zenmerel.databinding.FragmentVideoInfoBinding
import com.zenmerel.zenmerel.theater.adapter.VideoEpisodeAdapter
import com.zenmerel.zenmerel.theater.adapter.VideoEpisodeBlockAdapter
import com.zenmerel.zenmerel.theater.helper.VideoEpisodeListHelper
import com.zenmerel.zenmerel.theater.viewmodel.VideoDetailViewModel
import com.zenmerel.zenmerel.theater.viewmodel.VideoInfoViewModel
import com.zenmerel.model.netbean.VideoEpisode
import com.zenmerel.model.netbean.VideoInfo
import com.zenmerel.model.netbean.buildCategoryText

class VideoInfoFragment : BaseBindingFragment<FragmentVideoInfoBinding>() {

    private val mViewModel by viewModels<VideoInfoViewModel>()
    private lateinit var mEpisodeListHelper: VideoEpisodeListHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so -1 is used only when there are no
        // arguments at all.
        mViewModel.videoId = arguments?.getInt("VIDEO_ID") ?: -1
        // Likewise, arguments without this key give episode 0, not 1.
        mViewModel.episodeNum = arguments?.getInt("EPISODE_NUM") ?: 1
    }

    override fun initData() {
        // A null value still reaches the activity view model below, so the shared info is cleared,
        // not left stale.
        mViewModel.videoInfoLD.observe(viewLifecycleOwner) {
            if (it != null) {
                fillingVideoInfoView(it)
            }
            if (Config.isMarketCheckingMode.not()) {
                ViewModelProvider(requireActivity())[VideoDetailViewModel::class.java].mVideoInfoLD.value = it
            }
        }
        mViewModel.episodeListLD.observe(viewLifecycleOwner) {
            // This early return is required: in checking mode mEpisodeListHelper is never
            // initialised, so fillingVideoResourceView would throw on the lateinit access.
            if (Config.isMarketCheckingMode) {
                return@observe
            }
            fillingVideoResourceView(it)
        }
        // Called after both observers are registered, so results posted by this request go through
        // them.
        mViewModel.getVideoInfo()
    }

    override fun initView() {
        // 审核模式不显示剧集列表
        if (Config.isMarketCheckingMode) {
            mViewBinding.llEpisode.visibility = View.GONE
        } else {
            // The helper drives both lists, the block list and the episode list, and must exist
            // before any episode list is observed.
            mEpisodeListHelper = VideoEpisodeListHelper(mViewBinding.rvEpisodeBlock, mViewBinding.rvEpisodeList)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun fillingVideoInfoView(videoInfo: VideoInfo) {
        // 封面图
        val radius = SizeUtils.dp2px(5f)
        // CenterCrop runs first, fitting the image to the view, and RoundedCorners then rounds the
        // cropped result by the 5dp radius converted to pixels.
        val options = RequestOptions().transform(
            CenterCrop(),
            RoundedCorners(radius)
        )
        Glide.with(this)
            .load(videoInfo.faceUrl)
            .apply(options)
            .into(mViewBinding.ivImage)
        // 影片名称
        mViewBinding.tvName.text = videoInfo.playName
        // 播片标签、浏览量、简介
        if (Config.isMarketCheckingMode) {
            mViewBinding.tvTags.visibility = View.GONE
            mViewBinding.tvPlayCount.visibility = View.GONE
            (mViewBinding.tvPlotsummary2.parent as ViewGroup).visibility = View.VISIBLE
            mViewBinding.tvPlotsummary2.text = videoInfo.description
            // 跳转去源站
            mViewBinding.tvGotoResource.visibility = View.VISIBLE
            mViewBinding.tvGotoResource.setOnClickListener {
                // 审核模式：跳转去源站进行搜索
                val url = "https://www.baidu.com/ssid=SSID_PLACEHOLDER/from=844b/s?word=" +
                    Uri.encode(videoInfo.playName + " 短剧") + "&ts=0&t_kt=0&ie=utf-8&sa=ib&ms=1&ss=100"
                startActivity(Intent(requireContext(), WebActivity::class.java).putExtra("EXTRA_URL", url))
            }
        } else {
            mViewBinding.tvTags.text = videoInfo.buildCategoryText()
            mViewBinding.tvPlayCount.visibility = View.VISIBLE
            // Counts are shown in units of ten thousand with one decimal, e.g. 123456 gives
            // 12.3456, shown as "12.3".
            mViewBinding.tvPlayCount.text = "${String.format("%.1f", videoInfo.watchCount / 10000f)}万次观看"
            mViewBinding.tvPlotSummary.text = videoInfo.description
            val episodeList = videoInfo.episodeList
            // Only completeStat 2 adds the finished prefix: with 30 episodes, state 2 gives "已完结 ·
            // 30集" and any other state gives "30集".
            val completeState = if (videoInfo.completeStat == 2) "已完结 · " else ""
            mViewBinding.tvUpdateState.text = "$completeState${episodeList.size}集"
        }
    }

    private fun fillingVideoResourceView(source: List<VideoEpisode>) {
        // Each call sets a fresh layout manager and adds a divider decoration to both lists.
        mViewBinding.rvEpisodeBlock.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        DividerDecoration.builder(mViewBinding.rvEpisodeBlock.context)
            .color(Color.parseColor("#2E2E2E"))
            .size(2, TypedValue.COMPLEX_UNIT_DIP)
            .build()
            .addTo(mViewBinding.rvEpisodeBlock)
        mViewBinding.rvEpisodeList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        DividerDecoration.builder(mViewBinding.rvEpisodeList.context)
            .color(Color.TRANSPARENT)
            .size(10, TypedValue.COMPLEX_UNIT_DIP)
            .build()
            .addTo(mViewBinding.rvEpisodeList)
        // The current episode number marks the starting selection; the lambda receives the episode
        // the user picks.
        mEpisodeListHelper.fillingEpisodeListView(
            source,
            VideoEpisodeBlockAdapter(),
            VideoEpisodeAdapter(),
            mViewModel.episodeNum
        ) {
            // 维护正在播放的单集
            mViewModel.episodeNum = it
            // Copied to the activity's view model so the player side sees the same episode as this
            // fragment.
            ViewModelProvider(requireActivity())[VideoDetailViewModel::class.java].mEpisodeNum = mViewModel.episodeNum
        }
    }

}
