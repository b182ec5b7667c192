/*
 * Builds one page per top-level category: the first page shows second-level categories, and every
 * later page lists videos for its own top category.
 */
package com.zenmerel.zenmerel.theater.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenmerel.zenmerel.theater.fragment.SecondCategoryFragment
import com.zenmerel.zenmerel.theater.fragment.TheaterVideoListFragment
import com.zenmerel.model.netbean.VideoCategory

class TheaterPagerAdapter(private val topList: List<VideoCategory>, private val categoryList: List<VideoCategory>, fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // Position 0 uses topList[0] and receives the whole second-level list, copied into an
        // ArrayList because putSerializable needs a Serializable type and List is only an
        // interface.
        if (position == 0) {
            return SecondCategoryFragment().apply {
                arguments = Bundle().apply {
                    putInt("EXTRA_TOP_ID", topList[0].id)
                    putSerializable("EXTRA_CATEGORY_LIST", ArrayList<VideoCategory>().apply {
                        addAll(categoryList)
                    })
                }
            }
        } else {
            return TheaterVideoListFragment().apply {
                arguments = Bundle().apply {
                    putInt("TOP_ID", topList[position].id)
                    putInt("CATEGORY_ID", -1)
                }
            }
        }
    }

    /**
     * An empty topList gives no pages, so position 0 is never requested and topList[0] is not
     * read.
     */
    override fun getItemCount(): Int {
        return topList.size
    }
}
