/*
 * Shows the search input screen with two tag flows and a ranking list child fragment. One flow
 * holds search history from the view model, and the other holds records copied from Config.
 * initData seeds the record LiveData and observes both LiveData, rebuilding each flow's adapter on
 * every emission; it then requests history. Taps in either flow go through onTagClick, which sends
 * the tapped text to the activity-scoped SearchViewModel. updateRecord re-reads Config to refresh
 * the record flow.
 */
package com.zenmerel.zenmerel.search.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.zenmerel.core.base.BaseBindingFragment
import com.zenmerel.core.view.flowlayout.FlowLayout
import com.zenmerel.core.view.flowlayout.TagAdapter
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.databinding.FragmentSearchInputBinding
import com.zenmerel.zenmerel.databinding.ItemFlowTagBinding
import com.zenmerel.zenmerel.search.viewmodel.SearchInputViewModel
import com.zenmerel.zenmerel.search.viewmodel.SearchViewModel
import com.zenmerel.model.netbean.SearchHistory

/**
 * @package com.zenmerel.zenmerel.search.fragment
 * 描述：搜索关键字输入页面
 */
class SearchInputFragment : BaseBindingFragment<FragmentSearchInputBinding>() {
    private val mViewModel: SearchInputViewModel by viewModels()

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent; the other methods read
        // the binding from mViewBinding.
        mViewBinding = FragmentSearchInputBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initData() {
        //搜索记录
        mViewModel.mSearchRecordLD.value = Config.mSearchRecordList
        // Each emission builds a new TagAdapter over the emitted list, so the flow shows the
        // latest value; a null searchContent is shown as empty text.
        mViewModel.mSearchHistoryLD.observe(viewLifecycleOwner) {
            //搜索历史数据
            mViewBinding.flowLayout.setAdapter(object : TagAdapter<SearchHistory>(it) {
                override fun getView(parent: FlowLayout?, position: Int, item: SearchHistory?): View {
                    val recordBinding = ItemFlowTagBinding.inflate(layoutInflater, parent, false)
                    recordBinding.root.text = item?.searchContent ?: ""
                    return recordBinding.root
                }

            })
        }
        mViewModel.mSearchRecordLD.observe(viewLifecycleOwner) {
            // An empty record list hides the whole record section, and the adapter is only
            // replaced when there is at least one record.
            if (it.isEmpty()) {
                mViewBinding.LLSearchRecord.visibility = View.GONE
            } else {
                mViewBinding.LLSearchRecord.visibility = View.VISIBLE
                //搜索历史数据
                mViewBinding.flowLayoutRecord.setAdapter(object : TagAdapter<String>(it) {
                    override fun getView(parent: FlowLayout?, position: Int, item: String?): View {
                        val recordBinding = ItemFlowTagBinding.inflate(layoutInflater, parent, false)
                        recordBinding.root.text = item ?: ""
                        return recordBinding.root
                    }

                })
            }
        }

        //获取搜索历史
        mViewModel.getSearchHistory()
    }

    private fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
        // Picks the list by matching the parent's view id to a flow's id. For example, a tap at
        // position 2 in flowLayoutRecord reads the third string of mSearchRecordLD. A null or
        // unknown parent, or a null value, gives an empty keyword.
        val keyword = if (parent != null && parent.id == mViewBinding.flowLayout.id) {
            mViewModel.mSearchHistoryLD.value?.get(position)?.searchContent ?: ""
        } else if (parent != null && parent.id == mViewBinding.flowLayoutRecord.id) {
            mViewModel.mSearchRecordLD.value?.get(position) ?: ""
        } else {
            ""
        }
        // An empty keyword leaves the search keyword unchanged, and the tap is reported as handled
        // either way.
        if (keyword.isNotEmpty()) {
            // Scoped to the activity, so this SearchViewModel instance is shared with other
            // observers of mSearchKeywordLD in that activity.
            val searchViewModel = ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
            searchViewModel.mSearchKeywordLD.value = keyword
        }
        return true
    }

    override fun initView() {

        // Each run of initView puts a new RankingListFragment into the container.
        childFragmentManager.beginTransaction().replace(mViewBinding.flRankingContainer.id, RankingListFragment())
            .commit()

        mViewBinding.run {
            //点击
            flowLayout.setOnTagClickListener { view, position, parent ->
                onTagClick(view, position, parent)
            }
            flowLayoutRecord.setOnTagClickListener { view, position, parent ->
                onTagClick(view, position, parent)
            }
        }
    }

    /**
     * Setting value runs on the main thread and triggers the record observer, which redraws or
     * hides the record section from the current Config list.
     */
    fun updateRecord() {
        mViewModel.mSearchRecordLD.value = Config.mSearchRecordList
    }
}
