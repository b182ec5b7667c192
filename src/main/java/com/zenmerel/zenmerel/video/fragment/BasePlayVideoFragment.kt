/*
 * Hosts a vertically paged video feed: a ViewPager2 shows items from a PlayVideoAdapter, and a
 * PlayVideoHelper drives playback on it. The helper reports start and end of play as adapter
 * positions through the abstract hooks. The view model's like and follow results refresh the
 * matching page with a payload. getLayoutView must run before initView, and initView must set the
 * adapter before the helper is first used, because the helper's callbacks read mPagerAdapter.
 */
package com.zenmerel.zenmerel.video.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.fragment.app.viewModels
import androidx.media3.common.util.UnstableApi
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter4.BaseQuickAdapter
import com.zenmerel.core.base.BaseFragment
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.databinding.FragmentPlayVideoBinding
import com.zenmerel.zenmerel.video.PlayVideoHelper
import com.zenmerel.zenmerel.video.adapter.PlayVideoAdapter
import com.zenmerel.zenmerel.video.adapter.VideoEntity
import com.zenmerel.zenmerel.video.viewmodel.PlayVideoViewModel

@OptIn(UnstableApi::class)
abstract class BasePlayVideoFragment : BaseFragment() {
    private lateinit var mViewBinding: FragmentPlayVideoBinding
    lateinit var mPagerAdapter: PlayVideoAdapter
    private val mViewModel: PlayVideoViewModel by viewModels()

    /**
     * Built lazily on first access in initView, when requireContext and viewLifecycleOwner are
     * available. Each callback turns the played VideoEntity into its adapter index before calling
     * the subclass hook.
     */
    val mPlayHelper: PlayVideoHelper by lazy {
        PlayVideoHelper(requireContext(), viewLifecycleOwner, true, object : PlayVideoHelper.OnVideoPlayCallback {
            override fun onPlayEnd(videoEntity: VideoEntity) {
                onPlayVideoEnd(mPagerAdapter.itemIndexOfFirst(videoEntity))
            }

            override fun onStartPlay(videoEntity: VideoEntity) {
                onStartPlayVideo(mPagerAdapter.itemIndexOfFirst(videoEntity))
            }

        })
    }

    companion object {
    @JvmStatic
    fun BasePlayVideoFragment.onItemChildClick(adapter: BaseQuickAdapter<VideoEntity, *>, view: View, index: Int) {
        when(view.id) {
            R.id.tv_follow -> {
                adapter.getItem(index)?.run {
                    mViewModel.markFollow(this)
                }
            }
            R.id.tv_like -> {
                adapter.getItem(index)?.run {
                    mViewModel.markLike(this)
                }
            }
        }
    }
    }

    private val mPagerChangeCallback : ViewPager2.OnPageChangeCallback = object :ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Fires only on exact equality: with 20 items, selecting page 15 calls loadMoreData.
            // With fewer than 5 items the target is negative and never matches.
            if (position == mPagerAdapter.items.size - 5) {
                // 预加载
                loadMoreData()
            }
        }

    }

    /**
     * Called once from initView; subclasses override it to supply their own adapter.
     */
    open fun createAdapter() : PlayVideoAdapter{
        return PlayVideoAdapter()
    }

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        // The inflated binding is stored because viewPager and initView read it later.
        return FragmentPlayVideoBinding.inflate(layoutInflater).also {
            mViewBinding = it
        }.root
    }

    /**
     * Throws if read before getLayoutView has stored the binding.
     */
    val viewPager: ViewPager2
        get() = mViewBinding.viewPager

    override fun initData() {
        // A page matches when both the video id and the episode orderNum are equal; two null
        // episodes also count as equal. The payload tells the adapter which part to rebind.
        mViewModel.mLikeLD.observe(viewLifecycleOwner) {
            // mPagerAdapter刷新
            val index = mPagerAdapter.items.indexOfFirst { videoEntity ->
                videoEntity.videoInfo.id == it.videoInfo.id && videoEntity.currEpisode?.orderNum == it.currEpisode?.orderNum
            }
            mPagerAdapter.notifyItemChanged(index, PlayVideoAdapter.PAYLOAD_LIKE)
        }

        mViewModel.mFollowLD.observe(viewLifecycleOwner) {
            // mPagerAdapter刷新
            val index = mPagerAdapter.items.indexOfFirst { videoEntity ->
                videoEntity.videoInfo.id == it.videoInfo.id && videoEntity.currEpisode?.orderNum == it.currEpisode?.orderNum
            }
            mPagerAdapter.notifyItemChanged(index, PlayVideoAdapter.PAYLOAD_FOLLOW)
        }
    }

    override fun initView() {
        mPagerAdapter = createAdapter()
        mViewBinding.viewPager.adapter = mPagerAdapter

        mPagerAdapter.addOnItemChildClickListener(R.id.tv_follow, BasePlayVideoItemChildClickListener(this, 3)::onItemClick)
        mPagerAdapter.addOnItemChildClickListener(R.id.tv_like, BasePlayVideoItemChildClickListener(this, 3)::onItemClick)

        // Runs after the adapter is attached, because the helper works on the pager's pages.
        mPlayHelper.setupViewPager(mViewBinding.viewPager)
        mViewBinding.viewPager.registerOnPageChangeCallback(mPagerChangeCallback)
    }

    abstract fun onPlayVideoEnd(position: Int)

    abstract fun onStartPlayVideo(position: Int)

    abstract fun loadMoreData()

    abstract fun hasMore(): Boolean

    override fun onDestroy() {
        mViewBinding.viewPager.unregisterOnPageChangeCallback(mPagerChangeCallback)
        super.onDestroy()
    }

    /**
     * Appending raises items.size, which moves the page that triggers preloading.
     */
    fun addAll(items: List<VideoEntity>) {
        mPagerAdapter.addAll(items)
    }

    fun setPlaySpeed(speed: Float) {
        mPlayHelper.setPlaySpeed(speed)
    }

    /**
     * 播放指定短剧剧集
     * @param videoID Int
     * @param episode Int
     */
    fun playTargetPositionVideo(videoID: Int, episode: Int,videoPosition : Long = 0) {
        // videoPosition defaults to 0 and is passed to the helper unchanged.
        mPlayHelper.playTarget(videoID, episode,videoPosition)
    }

}
