package com.zenmerel.zenmerel.theater.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.zenmerel.zenmerel.theater.viewmodel.TheaterVideoListViewModel
import com.zenmerel.zenmerel.video.fragment.BaseVideoGridListFragment

/**
 * One theater page: the videos of the TOP_ID category, filtered by CATEGORY_ID (-1 for all).
 */
class TheaterVideoListFragment : BaseVideoGridListFragment() {

    private val mViewModel by viewModels<TheaterVideoListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.mTopId = arguments?.getInt("TOP_ID", -1) ?: -1
        mViewModel.mSecondId = arguments?.getInt("CATEGORY_ID", -1) ?: -1
    }

    override fun onResume() {
        super.onResume()
        // The pager may lay this page out in passing and drop it in a later layout pass; if its
        // list arrived in between, the grid keeps a layout request its parents no longer carry
        // (ViewRootImpl clears theirs after SwipeRefreshLayout asks for layout as it detaches).
        // Shown again, the grid asks anew.
        mRecyclerView.requestLayout()
    }

    override fun initData() {
        mViewModel.mDataLiveData.observe(viewLifecycleOwner) {
            // Page 1 replaces the list and later pages append to it.
            if (mViewModel.mPage == 1) {
                mVideoAdapter.submitList(it)
            } else {
                mVideoAdapter.addAll(it)
            }
        }
        mViewModel.getVideoList(what = 1)
    }

    override fun loadData(loadMore: Boolean, callback: () -> Unit) {
        mViewModel.mPage = if (loadMore) mViewModel.mPage + 1 else 1
        mViewModel.getVideoList(callback, { if (loadMore) mViewModel.mPage-- }, what = 2)
    }

    override fun hasMore(): Boolean {
        return mViewModel.mPage < mViewModel.mMaxPage
    }
}
