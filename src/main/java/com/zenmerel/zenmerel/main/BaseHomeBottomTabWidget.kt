/*
 * Keeps one lazily created instance of each of three tab fragments in a list at indices 0 to 2,
 * and shows one at a time in R.id.fl_fragment_container. init fills the list and shows the saved
 * page. switchFragment hides the previous fragment, adds or shows the chosen one, and records the
 * index on the view model. destroy empties the list, so init must run again before the next
 * switch.
 */
package com.zenmerel.zenmerel.main

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.media3.common.util.UnstableApi
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.home.HomeFragment
import com.zenmerel.zenmerel.main.viewmodel.MainViewModel
import com.zenmerel.zenmerel.profile.fragment.UserFragment
import com.zenmerel.zenmerel.theater.fragment.TheaterFragment

/**
 * Hosts the three tab fragments. init must run before switchFragment, because mViewModel is
 * lateinit.
 */
@UnstableApi
abstract class BaseHomeBottomTabWidget @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var mViewModel: MainViewModel

    private var mFragmentManager: FragmentManager? = null

    private val mFragments: ArrayList<Fragment> = ArrayList()

    private var currentFragment: Fragment? = null

    private val mHomeFragment by lazy { HomeFragment() }

    private val mTheaterFragment by lazy { TheaterFragment() }

    private val mUserFragment by lazy { UserFragment() }

    /**
     * Any index other than 1 or 2 falls back to the home fragment. Each lazy property creates its
     * fragment on first access and returns that same instance afterwards.
     */
    private fun getFragment(index: Int): Fragment {
        return when (index) {
            0 -> mHomeFragment
            1 -> mTheaterFragment
            2 -> mUserFragment
            else -> mHomeFragment
        }
    }

    open fun destroy() {
        if (mFragmentManager != null && !mFragmentManager!!.isDestroyed) {
            mFragmentManager = null
        }
        if (mFragments.isNotEmpty()) {
            mFragments.clear()
        }
    }

    /**
     * Throws if position is outside 0..2 or the list is empty. With no fragment manager nothing is
     * committed, yet page and currentFragment still change.
     */
    open fun switchFragment(position: Int) {
        mViewModel.page = position

        val fragment = mFragments[position]
        mFragmentManager?.beginTransaction()?.let {
            currentFragment?.let { previous ->
                it.hide(previous)
            }
            it.setReorderingAllowed(true)
            // A fragment is added only on its first selection; later switches just hide and show
            // it, so its state stays in the manager.
            if (!fragment.isAdded) {
                it.add(R.id.fl_fragment_container, fragment).commitAllowingStateLoss()
            } else {
                it.show(fragment).commitAllowingStateLoss()
            }
        }
        currentFragment = fragment
    }

    fun init(fm: FragmentManager?, viewModel: MainViewModel) {
        mFragmentManager = fm
        mViewModel = viewModel
        if (mFragments.isEmpty()) {
            mFragments.add(getFragment(0))
            mFragments.add(getFragment(1))
            mFragments.add(getFragment(2))
        }

        // A null page falls back to 1, so the theater tab shows first.
        switchFragment(viewModel.page?: 1)
    }
}
