/*
 * Shows search results for a keyword in a code-built list and opens a video screen when a result
 * is tapped. onCreate copies the KEYWORD argument into the view model. initView installs the
 * adapter, and initData observes the view model's results and starts the first search. Each result
 * list is pushed into the adapter, which shows the empty-state layout only when the list is empty.
 * updateKeyword lets a host rerun the search with a new keyword.
 */
package com.zenmerel.zenmerel.search.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmerel.core.base.ActivityCollector
import com.zenmerel.core.base.BaseFragment
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.search.adapter.SearchResultAdapter
import com.zenmerel.zenmerel.search.viewmodel.SearchResultViewModel
import com.zenmerel.zenmerel.theater.activity.VideoDetailActivity
import com.zenmerel.zenmerel.video.DetailPlayVideoActivity

class SearchResultFragment : BaseFragment() {


    companion object {
        const val KEYWORD = "KEYWORD"
    }


    private lateinit var mRecyclerView: RecyclerView
    private val mViewModel by viewModels<SearchResultViewModel>()

    override fun getLayoutView(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean,
    ): View {
        // The RecyclerView is the whole layout, so no XML is inflated and the inflater and
        // container go unused.
        mRecyclerView = RecyclerView(requireContext())
        mRecyclerView.setBackgroundColor(requireContext().getColor(R.color.base_window_bg))
        return mRecyclerView
    }

    override fun initData() {
        mViewModel.mResultLD.observe(viewLifecycleOwner) {
            mRecyclerView.adapter.apply {
                // The cast assumes the adapter set in initView is already attached when a result
                // arrives.
                this as SearchResultAdapter
                // The keyword is refreshed before each list so the adapter matches the search that
                // produced it.
                keyword = mViewModel.mKeyword
                submitList(it)
                isStateViewEnable = it.isEmpty()
            }
        }
        // A blank keyword skips the search and leaves the empty-state view from initView showing.
        if (mViewModel.mKeyword.isNotEmpty()) {
            mViewModel.doSearch(mViewModel.mKeyword)
        }
    }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mRecyclerView.adapter = SearchResultAdapter(mViewModel.mKeyword).apply {
            setOnItemClickListener { adapter, _, position ->
                ActivityCollector.finishIfExist(DetailPlayVideoActivity::class.java)
                val videoInfo = adapter.getItem(position)
                // While the market review is running, open the detail page instead of the player
                if (Config.isMarketCheckingMode) {
                    startActivity(Intent(requireContext(), VideoDetailActivity::class.java).apply {
                        this.putExtra("VIDEO_ID", videoInfo?.id)
                    })
                } else {
                    // Outside review mode, the player opens directly at episode 1 rather than at
                    // the detail page.
                    startActivity(Intent(requireContext(), DetailPlayVideoActivity::class.java).apply {
                        this.putExtra("VIDEO_ID", videoInfo?.id)
                        this.putExtra("EPISODE_NUM", 1)
                    })
                }
            }
            setStateViewLayout(requireContext(), R.layout.layout_search_result_empty)
            isStateViewEnable = true
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key both yield "", which initData treats as nothing to search.
        mViewModel.mKeyword = arguments?.getString(KEYWORD, "") ?: ""
    }

    /**
     * Results come back through the observer set in initData, not from this call.
     */
    fun updateKeyword(keyword: String) {
        mViewModel.mKeyword = keyword
        mViewModel.doSearch(mViewModel.mKeyword)
    }
}
