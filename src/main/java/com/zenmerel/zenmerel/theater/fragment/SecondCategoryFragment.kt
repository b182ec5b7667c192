/*
 * Shows a tab row of sub-categories over a ViewPager for one top-level category. onCreate copies
 * the top id and the category list from the arguments into fields. initView adds a "全部" tab at the
 * front and passes the id and the tabs to SecondPagerAdapter, and TabLayoutMediator gives each tab
 * a custom text cell. With no categories, the tab row is hidden and no pager adapter is set.
 */
package com.zenmerel.zenmerel.theater.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayoutMediator
import com.zenmerel.core.base.BaseBindingFragment
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.databinding.FragmentAllCategoryVideoBinding
import com.zenmerel.zenmerel.theater.adapter.SecondPagerAdapter
import com.zenmerel.model.netbean.VideoCategory

class SecondCategoryFragment : BaseBindingFragment<FragmentAllCategoryVideoBinding>() {

    private var topId: Int = -1
    private val categoryList = mutableListOf<VideoCategory>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to -1 when there are no arguments or the key is missing.
        topId = arguments?.getInt(EXTRA_TOP_ID, -1) ?: -1
        // The safe cast gives null if the extra is absent or not an ArrayList, which leaves
        // categoryList empty.
        val list = arguments?.getSerializable(EXTRA_CATEGORY_LIST) as? ArrayList<VideoCategory>
        list?.let { categoryList.addAll(list) }
    }

    override fun initView() {
        if (categoryList.isEmpty()) {
            mViewBinding.tabSecondCategory.visibility = View.GONE
            return
        }
        // The copy keeps "全部" out of categoryList and shifts tab positions by one, so position 1
        // shows categoryList[0].
        val tabList = categoryList.toMutableList()
        tabList.add(0, VideoCategory("全部"))
        mViewBinding.subViewPager.adapter = SecondPagerAdapter(topId, tabList, this)
        val tabLayout = mViewBinding.tabSecondCategory
        // Passing null removes the selected-tab indicator drawable.
        tabLayout.setSelectedTabIndicator(null)
        TabLayoutMediator(tabLayout, mViewBinding.subViewPager) { tab, position ->
            val cell = layoutInflater.inflate(R.layout.layout_second_catalog_cell, tabLayout, false)
            cell?.findViewById<TextView?>(R.id.tv_text)?.text = tabList[position].categoryName
            tab.customView = cell
        }.attach()
    }

    override fun initData() {

    }

    companion object {
        const val EXTRA_TOP_ID = "EXTRA_TOP_ID"
        const val EXTRA_CATEGORY_LIST = "EXTRA_CATEGORY_LIST"
    }
}
