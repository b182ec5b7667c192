/*
 * Builds the home screen: a title bar with following and recommend tabs plus a search icon above a
 * ViewPager2 holding two page fragments. Selecting a page moves the selected state between the tab
 * views and resizes and recolours the title bar. Tab and search clicks go to HomeClickListener,
 * and the companion's static handlers take the fragment and the clicked view to switch pages or
 * open search. When the fragment is hidden or shown, it drives the recommend page's view lifecycle
 * by hand.
 */
package com.zenmerel.zenmerel.home

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.media3.common.util.UnstableApi
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ktx.statusBarHeight
import com.zenmerel.core.base.BaseBindingFragment
import com.blankj.utilcode.util.SizeUtils
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.databinding.FragmentHomePageBinding
import com.zenmerel.zenmerel.home.adapter.HomePagerAdapter
import com.zenmerel.zenmerel.search.activity.SearchActivity

@UnstableApi
class HomeFragment : BaseBindingFragment<FragmentHomePageBinding>(){

    /**
     * Both pages are created once with this fragment and handed to the adapter, so onHiddenChanged
     * can reach the recommend page directly.
     */
    private val mFollowingFragment = FollowingFragment()
    private val mRecommendVideoFragment = RecommendVideoFragment()

    private val mPagerChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Starts null, so the first page selection only marks a tab and has nothing to clear.
        private var mSelectedTab: View? = null
        override fun onPageSelected(position: Int) {
            mSelectedTab?.setSelected(false)
            mSelectedTab = if (position == 0) mViewBinding.includedTitleView.viewFollowingTag.root else mViewBinding.includedTitleView.viewCommendTag.root
            mSelectedTab?.setSelected(true)
            // Position 1 gives a 60dp title bar with a drawable background; any other position
            // gives a 40dp black one.
            if (position == 1) {
                mViewBinding.includedTitleView.root.layoutParams.height = SizeUtils.dp2px(60f)
                mViewBinding.includedTitleView.root
                    .setBackgroundResource(R.drawable.shape_video_title_bg)
            } else {
                mViewBinding.includedTitleView.root.layoutParams.height = SizeUtils.dp2px(40f)
                mViewBinding.includedTitleView.root.setBackgroundColor(Color.BLACK)
            }
            // Editing layoutParams.height in place does not trigger a layout pass, so this applies
            // the new height.
            mViewBinding.includedTitleView.root.requestLayout()
        }
    }

    override fun initView() {
        // Sizes the spacer view to the activity's status bar height.
        mViewBinding.viewStatusBar.layoutParams.height = requireActivity().statusBarHeight
        // Registered before the adapter and setCurrentItem calls below, so those page changes
        // reach the callback.
        mViewBinding.homeViewPager.registerOnPageChangeCallback(mPagerChangeCallback)

        // One listener built with 0 serves both tabs, while the search icon gets its own listener
        // built with 1.
        val tabClickListener = HomeClickListener(this, 0)
        mViewBinding.includedTitleView.viewFollowingTag.tvText.setText(
            getString(R.string.following_video))
        mViewBinding.includedTitleView.viewCommendTag.tvText.setText(getString(R.string.recommend))
        mViewBinding.includedTitleView.viewCommendTag.root.setOnClickListener(tabClickListener)
        mViewBinding.includedTitleView.viewFollowingTag.root.setOnClickListener(tabClickListener)
        mViewBinding.homeViewPager.setAdapter(
            HomePagerAdapter(
                this@HomeFragment,
                mFollowingFragment,
                mRecommendVideoFragment
            )
        )
        mViewBinding.includedTitleView.ivSearch.setOnClickListener(HomeClickListener(this, 1))
        // Marks the recommend tab at the start, matching the page opened on the next line.
        mViewBinding.includedTitleView.viewCommendTag.root.setSelected(true)
        // Opens on page 1 without a scroll animation. The tab clicks below use the one-argument
        // setCurrentItem, which animates.
        mViewBinding.homeViewPager.setCurrentItem(1, false)
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the callback added in initView.
        mViewBinding.homeViewPager.unregisterOnPageChangeCallback(mPagerChangeCallback)
    }

    companion object{
        @JvmStatic
        fun onTabClicked(fragment: HomeFragment,view: View){
            // A click on the following tag goes to page 0 and one on the recommend tag to page 1.
            // Any other view is ignored.
            if (view == fragment.mViewBinding.includedTitleView.viewFollowingTag.root) {
                fragment.mViewBinding.homeViewPager.setCurrentItem(0)
            } else if (view == fragment.mViewBinding.includedTitleView.viewCommendTag.root) {
                fragment.mViewBinding.homeViewPager.setCurrentItem(1)
            }
        }

        @JvmStatic
        fun onSearchClicked(fragment: HomeFragment,view: View){
            // The view argument is unused, and each click starts SearchActivity.
            fragment.startActivity(Intent(fragment.requireContext(),SearchActivity::class.java))
        }
    }

    // Forwards this fragment's visibility to the recommend page's view lifecycle
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // ON_PAUSE is sent whenever the view exists, whichever page is current. The cast needs the
        // view lifecycle to be a LifecycleRegistry.
        if (hidden) {
            if (mRecommendVideoFragment.view != null) {
                (mRecommendVideoFragment.getViewLifecycleOwner()
                    .lifecycle as LifecycleRegistry).handleLifecycleEvent(
                    Lifecycle.Event.ON_PAUSE
                )
            }
        } else {
            // ON_START then ON_RESUME, in that order, to bring the page back to RESUMED. Nothing
            // is sent when its view is absent or the following page is the current one.
            if (mRecommendVideoFragment.view != null && mViewBinding.homeViewPager.currentItem == 1) {
                (mRecommendVideoFragment.getViewLifecycleOwner()
                    .lifecycle as LifecycleRegistry).handleLifecycleEvent(
                    Lifecycle.Event.ON_START
                )
                (mRecommendVideoFragment.getViewLifecycleOwner()
                    .lifecycle as LifecycleRegistry).handleLifecycleEvent(
                    Lifecycle.Event.ON_RESUME
                )
            }
        }
    }
}
