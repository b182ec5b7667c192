package com.zenmerel.zenmerel.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomePagerAdapter(
        fragment: Fragment,
        private val followingFragment: Fragment,
        private val recommendFragment: Fragment,
) : FragmentStateAdapter(fragment) {
    /**
     * Position 0 returns followingFragment, and every other position returns recommendFragment.
     * The same instances are returned on each call.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            followingFragment
        } else {
            recommendFragment
        }
    }

    /**
     * Fixed at 2 to match the two fragments.
     */
    override fun getItemCount(): Int = 2
}
