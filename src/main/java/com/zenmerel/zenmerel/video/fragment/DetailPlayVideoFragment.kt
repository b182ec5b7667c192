/*
 * Plays the episodes of one video in a vertical pager. onCreate copies the video id, episode
 * number and start position from the arguments into the view model. initData then either takes the
 * episode list that DetailPlayVideoActivity left in its static list or asks the view model to
 * fetch it. Every list posted to episodeListLD refills both mVideoEntityList and the adapter, and
 * selectEpisodeLD moves playback to a chosen episode. Child clicks on three item views go through
 * BasePlayVideoItemChildClickListener, and the companion extensions show the episode dialog, open
 * the detail screen, toggle playback and apply the detail screen's result.
 */
package com.zenmerel.zenmerel.video.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.OptIn
import androidx.fragment.app.viewModels
import androidx.media3.common.util.UnstableApi
import com.chad.library.adapter4.BaseQuickAdapter
import com.zenmerel.core.base.LoadingData
import com.zenmerel.core.util.showToast
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.event.FollowEvent
import com.zenmerel.zenmerel.theater.activity.VideoDetailActivity
import com.zenmerel.zenmerel.video.DetailPlayVideoActivity
import com.zenmerel.zenmerel.video.adapter.DetailPlayVideoAdapter
import com.zenmerel.zenmerel.video.adapter.PlayVideoAdapter
import com.zenmerel.zenmerel.video.adapter.VideoEntity
import com.zenmerel.zenmerel.video.dialog.VideoEpisodeBottomDialog
import com.zenmerel.zenmerel.video.viewmodel.DetailPlayVideoViewModel
import com.zenmerel.model.netbean.VideoEpisode
import com.jeremyliao.liveeventbus.LiveEventBus

class DetailPlayVideoFragment : BasePlayVideoFragment() {

    private val mViewModel by viewModels<DetailPlayVideoViewModel>()

    override fun createAdapter(): PlayVideoAdapter = DetailPlayVideoAdapter()

    /**
     * There is no paging here; the whole episode list arrives in one emission, so loadMoreData is
     * left empty.
     */
    override fun hasMore(): Boolean = false

    override fun loadMoreData(){
    }

    override fun initData() {
        super.initData()
        mViewModel.mLoadStateLD.observe(viewLifecycleOwner){
            // The loading indicator is shown only for a LoadingData whose what is above zero; any
            // other state, including what equal to 0, ends loading.
            if (it is LoadingData && it.what>0){
                startLoading()
            } else {
                loadFinished()
            }
        }
        // The static list is copied and then cleared, so a later fragment does not reuse the same
        // handoff; mVideoInfo is taken from the first entry.
        if (DetailPlayVideoActivity.VIDEO_EPISODE_LIST.isNotEmpty()){
            val list = ArrayList<VideoEntity>()
            list.addAll(DetailPlayVideoActivity.VIDEO_EPISODE_LIST)
            mViewModel.episodeListLD.value = list
            mViewModel.mVideoInfo = list[0].videoInfo
            DetailPlayVideoActivity.VIDEO_EPISODE_LIST.clear()
        } else {
            mViewModel.getVideoInfo()
        }

        // Each emission is the whole list and replaces both the view model's list and the adapter's,
        // so the two stay the same length and positions match between them, also when a recreated
        // view gets the list again.
        mViewModel.episodeListLD.observe(viewLifecycleOwner){
            mViewModel.mVideoEntityList.clear()
            mViewModel.mVideoEntityList.addAll(it)
            mPagerAdapter.submitList(it)
            if (it.isEmpty()){
                showToast("播放失败")
            } else {
                // The episode number and start position are read when the list arrives, not when
                // the delayed play runs; if the view is null, nothing is posted.
                val episodeNum = mViewModel.mEpisodeNum
                val startPosition = mViewModel.mVideoStartPosition
                view?.postDelayed({
                    playTargetPositionVideo(it[0].videoInfo.id,episodeNum,startPosition)
                },100)
            }
        }
        mViewModel.selectEpisodeLD.observe(viewLifecycleOwner){
            // Playback uses the first entry's video id with the chosen episode's orderNum and
            // starts at 0; mEpisodeNum is updated afterwards.
            playTargetPositionVideo(mViewModel.mVideoEntityList[0].videoInfo.id,it.orderNum,0L)
            mViewModel.mEpisodeNum = it.orderNum
        }
        LiveEventBus.get(FollowEvent::class.java).observe(viewLifecycleOwner){
            // Only the first adapter item is compared with the event's video id, and the follow
            // flag is copied into its isWatching.
            val entity = mPagerAdapter.items[0]
            if (entity.videoInfo.id == it.videoId){
                entity.videoInfo.isWatching = it.isFollow
            }
        }
    }

    @OptIn(UnstableApi::class)
    override fun initView() {
        super.initView()
        mPagerAdapter.addOnItemChildClickListener(R.id.tv_view_all, BasePlayVideoItemChildClickListener(this, 0)::onItemClick)
        mPagerAdapter.addOnItemChildClickListener(R.id.tv_name, BasePlayVideoItemChildClickListener(this, 1)::onItemClick)
        mPagerAdapter.addOnItemChildClickListener(R.id.fl_texture_root, BasePlayVideoItemChildClickListener(this, 2)::onItemClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so -1 and 1 apply only when there are no
        // arguments at all.
        mViewModel.mVideoId = arguments?.getInt("VIDEO_ID") ?: -1
        mViewModel.mEpisodeNum = arguments?.getInt("EPISODE_NUM") ?: 1
        mViewModel.mVideoStartPosition = arguments?.getLong("PLAY_POSITION") ?:0L
    }

    @OptIn(UnstableApi::class)
    fun getPlayVideoPosition():Long = mPlayHelper.playPosition

    fun getPlayingVideoEntity(): VideoEntity? = mPagerAdapter.getItem(viewPager.currentItem)

    override fun onPlayVideoEnd(position: Int) {
        // With 5 items, ending position 2 scrolls to 3; ending position 4, the last one, asks the
        // host DetailPlayVideoActivity to play the next video after this id.
        if (position<mPagerAdapter.itemCount - 1){
            viewPager.setCurrentItem(position+1,true)
        } else {
            val entities = mViewModel.mVideoEntityList
            if (entities.isNotEmpty()) {
                // position indexes mVideoEntityList, which holds the same list as the adapter.
                val videoEntity = entities[position]
                if (requireActivity() is DetailPlayVideoActivity){
                    (requireActivity() as DetailPlayVideoActivity)
                        .playNextVideo(videoEntity.videoInfo.id)
                }
            }
        }
    }

    override fun onStartPlayVideo(position: Int) {
        val entities = mViewModel.mVideoEntityList
        if (entities.isNotEmpty()) {
            val videoEntity = entities[position]
            // An entry with no currEpisode counts as episode 1 for both mEpisodeNum and the num
            // sent to markPlay.
            mViewModel.mEpisodeNum = videoEntity.currEpisode?.orderNum?:1
            val videoInfo = videoEntity.videoInfo
            videoInfo.num = videoEntity.currEpisode?.orderNum?:1
            mViewModel.markPlay(videoInfo)
        }
    }

    private fun showVideoEpisodeBottomDialog(){
        if (mViewModel.mVideoEntityList.isNotEmpty()){
            val episodeList = ArrayList<VideoEpisode>(mViewModel.mVideoEntityList.size)
            for (item in mViewModel.mVideoEntityList){
                // Every entry must carry a currEpisode here, because of the non-null assertion.
                episodeList.add(item.currEpisode!!)
            }
            VideoEpisodeBottomDialog(requireContext(),mViewModel,mViewModel.mVideoEntityList[0].videoInfo,
                episodeList, mViewModel.mEpisodeNum).show()
        }
    }

    private val mVideoDetailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), DetailPlayVideoRefreshListener(this)::onActivityResult)

    companion object {
    @JvmStatic
    fun DetailPlayVideoFragment.onViewAllClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            //点击了全部剧集列表
            showVideoEpisodeBottomDialog()
    }

    @JvmStatic
    fun DetailPlayVideoFragment.openVideoDetail(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            //打开短剧详情
            val intent = Intent(requireContext(),VideoDetailActivity::class.java)
            // The detail screen receives the current video id and episode; its result is handled
            // through DetailPlayVideoRefreshListener.
            intent.putExtra("VIDEO_ID",mViewModel.mVideoId)
            intent.putExtra("EPISODE_NUM",mViewModel.mEpisodeNum)
            mVideoDetailLauncher.launch(intent)
    }

    @JvmStatic
    fun DetailPlayVideoFragment.togglePlayPause(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            //播放或暂停
            if (mPlayHelper.isPlaying()){
                mPlayHelper.pause()
            } else {
                mPlayHelper.play()
            }
    }

    @JvmStatic
    fun DetailPlayVideoFragment.onVideoDetailResult(result: ActivityResult) {
        // Only a RESULT_OK result that carries data is used, and EPISODE_NUM defaults to 1.
        // Example: the current episode is 3 and 5 comes back, so the first entry whose orderNum is
        // 5 has its currEpisode posted to selectEpisodeLD, whose observer plays episode 5 from 0.
        // If no entry matches, or the number equals the current one, nothing changes.
        if (result.resultCode == Activity.RESULT_OK){
            result.data?.let {
                val episodeNum = it.getIntExtra("EPISODE_NUM",1)
                if (episodeNum != mViewModel.mEpisodeNum){
                    var videoEntity:VideoEntity? = null
                    for (item in mViewModel.mVideoEntityList){
                        if (item.currEpisode?.orderNum == episodeNum){
                            videoEntity = item
                            break
                        }
                    }
                    videoEntity?.let {
                        mViewModel.selectEpisodeLD.value = it.currEpisode
                    }
                }
            }
        }
    }
    }
}
