/*
 * Shows a grid of videos and pages through them with FollowingVideoViewModel. The base grid view
 * is wrapped in a padded frame, and two LiveData observers turn the view model's results into
 * adapter updates and loading or error views. The shared mPage decides which path a result takes:
 * every caller sets it before calling getVideoList, and the observers read it to choose between
 * replacing and appending. Login, logout and follow events from LiveEventBus are observed for the
 * view's lifecycle, and the helpers below reset or filter the list for them.
 */
package com.zenmerel.zenmerel.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.zenmerel.core.base.LoadFinished
import com.zenmerel.core.base.LoadingData
import com.blankj.utilcode.util.SizeUtils
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.databinding.FragmentFollowingVideoBinding
import com.zenmerel.zenmerel.event.FollowEvent
import com.zenmerel.zenmerel.event.LoginEvent
import com.zenmerel.zenmerel.event.LogoutEvent
import com.zenmerel.zenmerel.home.adapter.FollowingVideoListAdapter
import com.zenmerel.zenmerel.home.viewmodel.FollowingVideoViewModel
import com.zenmerel.zenmerel.video.adapter.VideoListAdapter
import com.zenmerel.zenmerel.video.fragment.BaseVideoGridListFragment
import com.zenmerel.model.netbean.VideoInfo
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 关注
 */
class FollowingFragment constructor(private val isLight: Boolean = false) : BaseVideoGridListFragment() {

    val mViewModel: FollowingVideoViewModel by viewModels()
    lateinit var mViewBinding: FragmentFollowingVideoBinding

    override fun createAdapter(): VideoListAdapter {
        val adapter = FollowingVideoListAdapter(isLight)
        // The empty layout stays hidden until the data observer turns isStateViewEnable on for an
        // empty first page.
        adapter.setStateViewLayout(requireContext(), R.layout.layout_video_list_empty)
        return adapter
    }

    override fun failedToRefreshData() {
        // Setting page 1 makes both observers treat the reply as a refresh, so it replaces the
        // list instead of appending.
        mViewModel.mPage = 1
        mViewModel.getVideoList(what = 1)
    }

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        val view = super.getLayoutView(inflater, container, attachToRoot)
        // The base grid view is built first and then added as a child of flContent, so the
        // binding's root is what the fragment shows.
        mViewBinding = FragmentFollowingVideoBinding.inflate(layoutInflater)
        // Only the non-light style gets 15dp side and bottom padding and a 50dp top inset.
        if (!isLight) {
            mViewBinding.flContent.setPadding(
                SizeUtils.dp2px(15f),
                SizeUtils.dp2px(50f),
                SizeUtils.dp2px(15f),
                SizeUtils.dp2px(15f)
            )
        }
        mViewBinding.flContent.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        return mViewBinding.root
    }

    /**
     * With mPage 2 and mMaxPage 3 this returns true; at page 3 it returns false, which stops
     * paging.
     */
    override fun hasMore(): Boolean = mViewModel.mPage < mViewModel.mMaxPage

    override fun initData() {
        mViewModel.mDataLiveData.observe(viewLifecycleOwner) { list ->
            //判断是否刷新
            if (mViewModel.mPage == 1) {
                mVideoAdapter.submitList(list)
                if (list.isEmpty()) {
                    mVideoAdapter.isStateViewEnable = true
                }
            } else {
                mVideoAdapter.addAll(list)
            }
        }
        mViewModel.mLoadStateLD.observe(viewLifecycleOwner) {
            // State changes for later pages are ignored, so only first-page requests show loading
            // or error views.
            if (mViewModel.mPage != 1) return@observe
            when (it) {
                is LoadingData -> {
                    // Only requests made with what 3, the value used by the first load below, show
                    // the loading view.
                    if (it.what == 3) {
                        startLoading()
                    }
                }
                is LoadFinished -> {
                    loadFinished()
                    if (!it.isSucceed) {
                        showLoadErrorView {}
                    }
                }
            }
        }
        //注册订阅
        LiveEventBus.get(LoginEvent::class.java).observe(viewLifecycleOwner, FollowingEventObserver(this, 0)::onChanged)
        LiveEventBus.get(LogoutEvent::class.java).observe(viewLifecycleOwner, FollowingEventObserver(this, 1)::onChanged)
        LiveEventBus.get(FollowEvent::class.java).observe(viewLifecycleOwner, FollowingEventObserver(this, 2)::onChanged)
        mViewModel.getVideoList(what = 3)
    }

    override fun initView() {
        super.initView()
        (mRecyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // While the empty view is displayed, the item at position 0 takes 3 spans and
                    // every other item takes 1.
                    return if (mVideoAdapter.displayEmptyView()) {
                        if (position == 0) {
                            3
                        } else {
                            1
                        }
                    } else {
                        1
                    }
                }
            }
    }

    override fun loadData(loadMore: Boolean, callback: () -> Unit) {
        // A load-more request moves from page 2 to page 3, for example; a pull to refresh goes
        // back to page 1.
        mViewModel.mPage = if (loadMore) mViewModel.mPage + 1 else 1
        mViewModel.getVideoList(callback, what = 2)
    }

    companion object {
        @JvmStatic
        fun FollowingFragment.onLoginEvent(event: LoginEvent) {
            // The list is cleared and the page reset before the new request, so the result is
            // shown as a fresh first page.
            mVideoAdapter.submitList(mutableListOf())
            mViewModel.mPage = 1
            mViewModel.getVideoList(what = 5)
        }

        @JvmStatic
        fun FollowingFragment.onLogoutEvent(event: LogoutEvent) {
            mVideoAdapter.submitList(mutableListOf())
            mViewModel.mPage = 1
            mViewModel.getVideoList(what = 4)
        }

        @JvmStatic
        fun FollowingFragment.onFollowEvent(event: FollowEvent) {
            // Only an unfollow removes the matching video; the list is resubmitted only when
            // removeIf reports that it removed something.
            if (!event.isFollow) {
                val newList = mVideoAdapter.items.toMutableList()
                if (newList.removeIf(FollowingFilterPredicate { it: VideoInfo -> it.id == event.videoId })) {
                    mVideoAdapter.submitList(newList)
                }
            }
        }

        @JvmStatic
        fun testPredicate(item: Any?, filter: (Any?) -> Boolean): Boolean = filter(item)
    }
}
