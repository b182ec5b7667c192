/*
 * Shows the liked-videos grid, paged through LikeVideoViewModel. The base grid view is wrapped
 * inside this fragment's own layout. initData observes the view model's list and load-state
 * LiveData and then starts the first request. loadData and hasMore drive refresh and load-more by
 * moving mPage. A first page replaces the list and reports loading and errors, while later pages
 * are appended.
 */
package com.zenmerel.zenmerel.profile.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.zenmerel.core.base.LoadFinished
import com.zenmerel.core.base.LoadingData
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.databinding.FragmentFollowingVideoBinding
import com.zenmerel.zenmerel.profile.activity.LikeVideoAdapter
import com.zenmerel.zenmerel.profile.viewmodel.LikeVideoViewModel
import com.zenmerel.zenmerel.video.adapter.VideoListAdapter
import com.zenmerel.zenmerel.video.fragment.BaseVideoGridListFragment

class LikeVideoFragment : BaseVideoGridListFragment() {

    private lateinit var mViewBinding: FragmentFollowingVideoBinding

    /**
     * The base class's view is added to flContent at full width and height, and the wrapper's root
     * is returned in its place.
     */
    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        val view = super.getLayoutView(inflater, container, attachToRoot)
        mViewBinding = FragmentFollowingVideoBinding.inflate(layoutInflater)
        mViewBinding.flContent.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return mViewBinding.root
    }

    /**
     * A failed refresh always restarts from page 1.
     */
    override fun failedToRefreshData() {
        mViewModel.mPage = 1
        mViewModel.getVideoList()
    }

    private val mViewModel by viewModels<LikeVideoViewModel>()

    override fun createAdapter(): VideoListAdapter {
        val adapter = LikeVideoAdapter()
        adapter.setStateViewLayout(requireContext(), R.layout.layout_video_list_empty)
        return adapter
    }

    override fun initData() {
        mViewModel.mDataLiveData.observe(viewLifecycleOwner) {
            if (mViewModel.mPage == 1) {
                mVideoAdapter.submitList(it)
                // An empty first page turns on the state view that createAdapter set to the
                // empty-list layout.
                if (it.isEmpty()) {
                    mVideoAdapter.isStateViewEnable = true
                }
            } else {
                mVideoAdapter.addAll(it)
            }
        }
        mViewModel.mLoadStateLD.observe(viewLifecycleOwner) {
            // The load state of later pages is ignored here, so only first-page loads show the
            // loading view or the error view.
            if (mViewModel.mPage == 1) {
                when (it) {
                    is LoadingData -> {
                        startLoading()
                    }
                    is LoadFinished -> {
                        loadFinished()
                        if (!it.isSucceed) {
                            showLoadErrorView {
                            }
                        }
                    }
                }
            }
        }
        mViewModel.getVideoList()
    }

    override fun loadData(loadMore: Boolean, callback: () -> Unit) {
        // For example, from page 3, load-more requests page 4, while a refresh resets the counter
        // to 1.
        mViewModel.mPage = if (loadMore) mViewModel.mPage + 1 else 1
        mViewModel.getVideoList(callback)
    }

    override fun hasMore(): Boolean {
        // With mPage 2 and mMaxPage 3 there is more to load. At page 3 there is not.
        return mViewModel.mPage < mViewModel.mMaxPage
    }

    override fun initView() {
        super.initView()
        (mRecyclerView.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // When the empty view is showing, it sits at position 0 and takes a span size of
                // 3. Every other cell takes 1.
                return if (mVideoAdapter.displayEmptyView() && position == 0) {
                    3
                } else {
                    1
                }
            }
        }
    }
}
