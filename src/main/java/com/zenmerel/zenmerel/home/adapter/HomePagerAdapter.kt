package com.zenmerel.zenmerel.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomePagerAdapter(
        fragment: Fragment,
        private val fragment1: Fragment,
        private val fragment2: Fragment,
) : FragmentStateAdapter(fragment) {
    /**
     * Position 0 returns fragment1, and every other position returns fragment2. The same instances
     * are returned on each call.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            fragment1
        } else {
            fragment2
        }
    }

    /**
     * Fixed at 2 to match the two fragments.
     */
    override fun getItemCount(): Int = 2
}
