/*
 * Supplies one pager page per second-level category, each a video list fragment for the fixed top
 * id plus that page's category id. The page count is read from the list's current size each time
 * it is asked.
 */
package com.zenmerel.zenmerel.theater.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenmerel.zenmerel.theater.fragment.TheaterVideoListFragment
import com.zenmerel.model.netbean.VideoCategory

class SecondPagerAdapter(val topId: Int, val categoryList: MutableList<VideoCategory>, fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        return TheaterVideoListFragment().apply {
            arguments = Bundle().apply {
                putInt("TOP_ID", topId)
                putInt("CATEGORY_ID", categoryList[position].id)
            }
        }
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }
}
