/*
 * Shows a paged feed of recommended videos on top of the base player fragment. Lists of video
 * infos from the view model are wrapped with their first episode. The first page goes to the base
 * class's addAll and starts playing item 0; later pages are appended to the adapter. When an
 * episode ends, the detail activity opens at the next episode, or the pager moves to the next
 * video. That activity's result reports a video, episode and position to resume here, and like and
 * follow events from the bus patch matching items in place.
 */
package com.zenmerel.zenmerel.home

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.OptIn
import androidx.fragment.app.viewModels
import androidx.media3.common.util.UnstableApi
import com.chad.library.adapter4.BaseQuickAdapter
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.event.FollowEvent
import com.zenmerel.zenmerel.event.LikeEvent
import com.zenmerel.zenmerel.home.viewmodel.RecommendVideoViewModel
import com.zenmerel.zenmerel.video.DetailPlayVideoActivity
import com.zenmerel.zenmerel.video.adapter.VideoEntity
import com.zenmerel.zenmerel.video.fragment.BasePlayVideoFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zenmerel.zenmerel.video.adapter.PlayVideoAdapter

/**
 * 推荐
 */
@UnstableApi
internal class RecommendVideoFragment : BasePlayVideoFragment() {

    private val mViewModel by viewModels<RecommendVideoViewModel>()

    /**
     * The detail page reports back a video id, episode number and play position. If the video is
     * no longer in the list, or its episode number matches no episode, nothing is played.
     */
    private val mStartDetailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            val data = it.data ?: return@registerForActivityResult
            val videoId = data.getIntExtra("VIDEO_ID", -1)
            // With the extras missing, the defaults of episode 1 and position 0 mean playback
            // starts at the beginning of the episode whose orderNum is 1.
            val episodeNum = data.getIntExtra("EPISODE_NUM", 1)
            val playPosition = data.getLongExtra("PLAY_POSITION", 0)
            val entity = mPagerAdapter.items.firstOrNull { entity ->
                entity.videoInfo.id == videoId
            } ?: return@registerForActivityResult
            // The current episode is only replaced when it differs. For example, an entity on
            // episode 2 with a result of 3 looks up the episode with orderNum 3.
            if (entity.currEpisode?.orderNum != episodeNum) {
                val episode = entity.videoInfo.episodeList.firstOrNull { episode ->
                    episode.orderNum == episodeNum
                } ?: return@registerForActivityResult
                entity.currEpisode = episode
            }
            playTargetPositionVideo(entity.videoInfo.id, episodeNum, playPosition)
        }
    }

    @OptIn(markerClass = [UnstableApi::class])
    override fun initView() {
        super.initView()
        // Two child-click handlers are registered, with indices 0 and 1, for the view-all text and
        // the texture root.
        mPagerAdapter.addOnItemChildClickListener(R.id.tv_view_all, RecommendItemChildClickListener(this, 0)::onItemClick)
        mPagerAdapter.addOnItemChildClickListener(R.id.fl_texture_root, RecommendItemChildClickListener(this, 1)::onItemClick)
    }

    override fun initData() {
        super.initData()
        mViewModel.mDataLiveData.observe(viewLifecycleOwner) {
            // An info with an empty episode list gets a null current episode, which is later read
            // as episode 1.
            val list = it.mapTo(ArrayList(it.size)) { info ->
                VideoEntity(info, info.episodeList.firstOrNull())
            }
            // Page 1 is the first load. The 100 ms delay gives the pager time to lay out items
            // before item 0 plays. With an empty list, getItem(0) is null and nothing plays.
            if (mViewModel.mPage == 1) {
                addAll(list)
                view?.postDelayed({
                    val item = mPagerAdapter.getItem(0) ?: return@postDelayed
                    val episodeNum = item.currEpisode?.orderNum ?: 1
                    playTargetPositionVideo(item.videoInfo.id, episodeNum, 0)
                }, 100)
            } else {
                mPagerAdapter.addAll(list)
            }
        }

        LiveEventBus.get(LikeEvent::class.java)
            .observe(viewLifecycleOwner, RecommendEventObserver(this, 0)::onChanged)
        LiveEventBus.get(FollowEvent::class.java)
            .observe(viewLifecycleOwner, RecommendEventObserver(this, 1)::onChanged)

        mViewModel.getVideoList()
    }

    /**
     * For example, with mPage 3 and mMaxPage 3 this returns false and no further load is
     * requested.
     */
    override fun hasMore(): Boolean = mViewModel.mPage < mViewModel.mMaxPage

    override fun loadMoreData() {
        // The page number is raised before the request, so the observer sees the new page and
        // appends; a failed request lowers it again, so the next try asks for the same page.
        mViewModel.mPage++
        mViewModel.getVideoList(failed = { mViewModel.mPage-- })
    }

    override fun onStartPlayVideo(position: Int) {
    }

    @OptIn(markerClass = [UnstableApi::class])
    override fun onPlayVideoEnd(position: Int) {
        val item = mPagerAdapter.getItem(position) ?: return
        val episodeNum = item.currEpisode?.orderNum ?: 1
        // This treats orderNum as running from 1 up to the list size. With episode 2 of 5, the
        // detail page opens at episode 3 from position 0. With episode 5 of 5, the pager scrolls
        // to the next video.
        if (episodeNum < item.videoInfo.episodeList.size) {
            // Open the next episode in the detail page
            val intent = Intent(requireContext(), DetailPlayVideoActivity::class.java)
            intent.putExtra("VIDEO_ID", item.videoInfo.id)
            intent.putExtra("EPISODE_NUM", episodeNum + 1)
            intent.putExtra("PLAY_POSITION", 0)
            intent.putExtra("AUTO_PLAY_NEXT", true)
            val videoInfo = item.videoInfo
            // The static list is cleared and then refilled with one entity per episode, so it
            // holds only this video's episodes when the launch happens.
            DetailPlayVideoActivity.VIDEO_EPISODE_LIST.clear()
            DetailPlayVideoActivity.VIDEO_EPISODE_LIST.addAll(videoInfo.episodeList.map { episode ->
                VideoEntity(videoInfo, episode)
            })
            mStartDetailLauncher.launch(intent)
        } else {
            viewPager.setCurrentItem(position + 1, true)
        }
    }

    /**
     * Because these extension functions are declared inside the companion, they can use the
     * fragment's private members such as mStartDetailLauncher.
     */
    companion object {
    @JvmStatic
    fun RecommendVideoFragment.onDetailItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // The current play position is read before launching, so the detail page is asked to
        // continue from the same point.
        val playPosition = mPlayHelper.playPosition
        val intent = Intent(requireContext(), DetailPlayVideoActivity::class.java)
        intent.putExtra("VIDEO_ID", (adapter.getItem(position) as VideoEntity?)?.videoInfo?.id)
        intent.putExtra(
            "EPISODE_NUM",
            (adapter.getItem(position) as VideoEntity?)?.currEpisode?.orderNum ?: 1
        )
        intent.putExtra("PLAY_POSITION", playPosition)
        intent.putExtra("AUTO_PLAY_NEXT", true)
        val videoInfo = (adapter.items[position] as VideoEntity).videoInfo
        DetailPlayVideoActivity.VIDEO_EPISODE_LIST.clear()
        DetailPlayVideoActivity.VIDEO_EPISODE_LIST.addAll(videoInfo.episodeList.map { episode ->
            VideoEntity(videoInfo, episode)
        })
        mStartDetailLauncher.launch(intent)
    }

    @JvmStatic
    fun RecommendVideoFragment.onPlayToggleClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Each click flips playback to the opposite of its current state.
        if (mPlayHelper.isPlaying()) {
            mPlayHelper.pause()
        } else {
            mPlayHelper.play()
        }
    }

    @JvmStatic
    fun RecommendVideoFragment.onLikeEvent(event: LikeEvent) {
        val entity = mPagerAdapter.items.firstOrNull { entity ->
            entity.videoInfo.id == event.videoId
        } ?: return
        entity.videoInfo.isMark = event.isLike
        // Passing a payload to notifyItemChanged lets the adapter's payload binding refresh only
        // the like state instead of rebinding the whole page.
        val index = mPagerAdapter.itemIndexOfFirst(entity)
        mPagerAdapter.notifyItemChanged(index, PlayVideoAdapter.PAYLOAD_LIKE)
    }

    @JvmStatic
    fun RecommendVideoFragment.onFollowEvent(event: FollowEvent) {
        val entity = mPagerAdapter.items.firstOrNull { entity ->
            entity.videoInfo.id == event.videoId
        } ?: return
        // This mirrors the like handler, using isWatching and the follow payload.
        entity.videoInfo.isWatching = event.isFollow
        val index = mPagerAdapter.itemIndexOfFirst(entity)
        mPagerAdapter.notifyItemChanged(index, PlayVideoAdapter.PAYLOAD_FOLLOW)
    }
    }
}
