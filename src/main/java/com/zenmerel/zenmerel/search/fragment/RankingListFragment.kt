/*
 * Displays a horizontally scrolling list fed by RankingListViewModel. The fragment's whole layout
 * is a padded RecyclerView built in code, which initView configures and initData fills by
 * submitting each emitted ranking list to its adapter.
 */
package com.zenmerel.zenmerel.search.fragment

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.zenmerel.core.base.BaseFragment
import com.blankj.utilcode.util.SizeUtils
import com.zenmerel.zenmerel.search.adapter.RankingBlockListAdapter
import com.zenmerel.zenmerel.search.viewmodel.RankingListViewModel

class RankingListFragment : BaseFragment() {

    private val mViewModel: RankingListViewModel by viewModels()
    private lateinit var mRecyclerView: RecyclerView

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        // The 15dp horizontal padding insets the first and last items from the screen edges.
        mRecyclerView = RecyclerView(requireContext()).also {
            val dp15 = SizeUtils.dp2px(15f)
            it.setPadding(dp15, 0, dp15, 0)
        }
        return mRecyclerView
    }

    override fun initData() {
        // The cast relies on initView having already installed a RankingBlockListAdapter. Binding
        // to viewLifecycleOwner stops updates once the view is destroyed.
        mViewModel.mRankingListLD.observe(viewLifecycleOwner) { list ->
            (mRecyclerView.adapter as RankingBlockListAdapter).submitList(list)
        }
        mViewModel.getRankingList()
    }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Transparent 20dp dividers only add spacing between items.
        val dividerDecoration = DividerDecoration.builder(requireContext())
            .size(20, TypedValue.COMPLEX_UNIT_DIP)
            .color(Color.TRANSPARENT)
            .build()
        dividerDecoration.addTo(mRecyclerView)
        mRecyclerView.adapter = RankingBlockListAdapter()
    }
}
