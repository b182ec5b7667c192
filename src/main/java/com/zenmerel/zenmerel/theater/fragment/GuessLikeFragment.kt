/*
 * Shows a three-column grid of recommended videos and opens the one the user taps. initView
 * installs a VideoListAdapter, and the observer in initData casts to that adapter, so it needs the
 * adapter in place before a list arrives. initData then tells the view model which page to fetch,
 * using a companion counter shared by every instance. A tap finishes the host activity and starts
 * either VideoDetailActivity or DetailPlayVideoActivity, depending on Config.isMarketCheckingMode.
 */
package com.zenmerel.zenmerel.theater.fragment

import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.zenmerel.core.base.ActivityCollector
import com.zenmerel.core.base.BaseBindingFragment
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.databinding.FragmentGuessLikeBinding
import com.zenmerel.zenmerel.theater.activity.VideoDetailActivity
import com.zenmerel.zenmerel.theater.viewmodel.GuessLikeViewModel
import com.zenmerel.zenmerel.video.DetailPlayVideoActivity
import com.zenmerel.zenmerel.video.adapter.VideoListAdapter

/**
 * Desc 猜你喜欢
 */
class GuessLikeFragment : BaseBindingFragment<FragmentGuessLikeBinding>() {

    private val mViewModel: GuessLikeViewModel by viewModels()

    override fun initData() {
        // The observer is bound to the view's lifecycle, so it is removed when the view is
        // destroyed and does not stack up if the view is recreated.
        mViewModel.mVideoListLD.observe(this.viewLifecycleOwner) { videoList ->
            (mViewBinding.rvGuessLike.adapter as VideoListAdapter).submitList(videoList)
        }
        // PAGE lives in the companion object, so each new instance requests the next page. It
        // wraps to 1 after MAX_PAGE, so PAGE++ never overflows Int.
        if (PAGE > MAX_PAGE) PAGE = 1
        // Post-increment hands the view model the current value and then advances the counter:
        // with PAGE 3, mPage becomes 3 and PAGE becomes 4.
        mViewModel.mPage = PAGE++
        mViewModel.getGuessLikeVideos()
    }

    override fun initView() {
        mViewBinding.rvGuessLike.layoutManager =
            GridLayoutManager(requireContext(), 3)
        DividerDecoration.builder(requireContext())
            .color(Color.TRANSPARENT)
            .size(10, TypedValue.COMPLEX_UNIT_DIP)
            .build()
            .addTo(mViewBinding.rvGuessLike)
        mViewBinding.rvGuessLike.adapter = VideoListAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val videoInfo = adapter.getItem(position)
                requireActivity().finish()
                if (Config.isMarketCheckingMode) {
                    val intent = Intent(requireContext(), VideoDetailActivity::class.java)
                    // If getItem returns null, the extra is stored as null rather than an id.
                    intent.putExtra("VIDEO_ID", videoInfo?.id)
                    startActivity(intent)
                } else {
                    ActivityCollector.finishIfExist(DetailPlayVideoActivity::class.java)
                    val intent = Intent(requireContext(), DetailPlayVideoActivity::class.java)
                    intent.putExtra("VIDEO_ID", videoInfo?.id)
                    // The player is always opened at episode 1, whichever video is tapped.
                    intent.putExtra("EPISODE_NUM", 1)
                    startActivity(intent)
                }
            }
        }
    }

    companion object {
        var PAGE = 1
        var MAX_PAGE = Int.MAX_VALUE - 1
    }
}
