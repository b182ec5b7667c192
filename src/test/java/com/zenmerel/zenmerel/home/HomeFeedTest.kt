/*
 * Tests HomeFragment and FollowingFragment by adding each to a bare AppCompatActivity and waiting
 * with the shared helpers until server data has arrived. The tests then drive the views and check
 * playback, the pagers, the intents the host activity was asked to start, and the lists the server
 * returns. setUp() gives every test freshly started Stands and a new host activity. The fragments
 * reach the server through RetrofitManager.apiService, which the tests also call directly to
 * arrange or verify server state.
 */
package com.zenmerel.zenmerel.home

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zenmerel.model.netbean.Account
import com.zenmerel.model.netbean.VisitorAccount
import com.zenmerel.core.base.LoadFinished
import com.zenmerel.network.RetrofitManager
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.Stands
import com.zenmerel.zenmerel.event.FollowEvent
import com.zenmerel.zenmerel.event.LogoutEvent
import com.zenmerel.zenmerel.home.viewmodel.RecommendVideoViewModel
import com.zenmerel.zenmerel.search.activity.SearchActivity
import com.zenmerel.zenmerel.video.VideoRepository
import com.zenmerel.zenmerel.video.idle
import com.zenmerel.zenmerel.video.login
import com.zenmerel.zenmerel.video.ok
import com.zenmerel.zenmerel.video.pageOf
import com.zenmerel.zenmerel.video.waitFor
import com.zenmerel.zenmerel.video.fragment.DetailPlayVideoRefreshListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config as RoboConfig
import stubs.server.ApiStubServer

/** The home tab: the recommend feed and the following grid, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(qualifiers = "w360dp-h740dp-mdpi")
class HomeFeedTest {
    private lateinit var controller: ActivityController<AppCompatActivity>
    private lateinit var activity: AppCompatActivity
    /**
     * A getter, so every use reads RetrofitManager.apiService afresh rather than keeping the
     * instance from when the test began.
     */
    private val api get() = RetrofitManager.apiService

    @Before
    fun setUp() {
        Stands.start()
        // A plain activity hosts the fragment, so every start the fragment requests lands in this
        // activity's shadow.
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        activity = controller.get()
    }

    private fun <F : Fragment> show(fragment: F): F {
        // commitNow runs the transaction at once, so the fragment's view exists when this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun feedOf(home: HomeFragment): RecommendVideoFragment {
        // The safe calls and "== true" turn a child fragment that is not yet added into false, so
        // polling continues. Once the wait passes, first() cannot fail.
        waitFor("feed") { home.childFragmentManager.fragments.filterIsInstance<RecommendVideoFragment>().firstOrNull()?.mPagerAdapter?.items?.isNotEmpty() == true }
        return home.childFragmentManager.fragments.filterIsInstance<RecommendVideoFragment>().first()
    }

    @Test
    fun feedPlaysTogglesAndMarksOnServer() {
        login("13800000071")
        val home = show(HomeFragment())
        val feed = feedOf(home)
        // The feed plays the first page as soon as its items arrive.
        assertTrue(feed.mPlayHelper.isPlaying())
        val page = pageOf(feed, 0)
        // Tapping the video surface toggles playback, and the play icon shows while paused.
        page.findViewById<View>(R.id.fl_texture_root).performClick()
        assertFalse(feed.mPlayHelper.isPlaying())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.iv_play).visibility)
        page.findViewById<View>(R.id.fl_texture_root).performClick()
        assertTrue(feed.mPlayHelper.isPlaying())
        // hiding the tab pauses the feed, showing it resumes it
        home.onHiddenChanged(true)
        assertFalse(feed.mPlayHelper.isPlaying())
        home.onHiddenChanged(false)
        assertTrue(feed.mPlayHelper.isPlaying())

        // Read before the taps, so the server's like and following lists can be checked for the
        // same video at the end.
        val id = feed.mPagerAdapter.items[0].videoInfo.id
        page.findViewById<View>(R.id.tv_like).performClick()
        page.findViewById<View>(R.id.tv_follow).performClick()
        idle(100)
        assertTrue(page.findViewById<View>(R.id.tv_like).isSelected)
        assertTrue(page.findViewById<View>(R.id.tv_follow).isSelected)
        // the tags switch the pages, the search icon opens the search screen
        home.requireView().findViewById<View>(R.id.view_following_tag).performClick()
        // Item 0 of home_view_pager is the following page, so this confirms the tag switched to
        // it.
        assertEquals(0, home.requireView().findViewById<ViewPager2>(R.id.home_view_pager).currentItem)
        home.requireView().findViewById<View>(R.id.iv_search).performClick()
        // nextStartedActivity also removes the intent from the shadow's list.
        assertEquals(SearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Each poll makes both requests anew inside runBlocking. The check passes only once the
        // server lists the video as both liked and followed.
        waitFor("marks on the server") {
            runBlocking { api.getLikeList().ok().list!!.any { it.id == id } &&
                    api.getFollowingList().ok().list!!.any { it.id == id } }
        }
    }

    @Test
    fun feedStaysPausedWhileHiddenOrBehindFollowing() {
        val home = show(HomeFragment())
        val feed = feedOf(home)
        // Hides or shows home through the fragment manager, as a tab switch does, rather than
        // calling onHiddenChanged by hand.
        val tab = { hide: Boolean -> activity.supportFragmentManager.beginTransaction()
            .apply { if (hide) hide(home) else show(home) }.commitNow() }
        tab(true)
        // a screen opened and closed while the tab is hidden
        controller.pause().stop().restart().start().resume()
        assertFalse(feed.mPlayHelper.isPlaying())
        tab(false)
        assertTrue(feed.mPlayHelper.isPlaying())
        // shown with the following page current, the feed waits for its own tag
        home.requireView().findViewById<View>(R.id.view_following_tag).performClick()
        idle(500)
        tab(true)
        tab(false)
        // With the following page current, showing the tab again leaves the feed paused.
        assertFalse(feed.mPlayHelper.isPlaying())
        home.requireView().findViewById<View>(R.id.view_commend_tag).performClick()
        waitFor("feed plays") { feed.mPlayHelper.isPlaying() }
    }

    @Test
    fun feedMovesOnAtEndsPagesAndOpensDetail() {
        val feed = feedOf(show(HomeFragment()))
        // the first episode's end opens the detail player at the next episode
        waitFor("detail opened") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(2, next.getIntExtra("EPISODE_NUM", 0))
        // it returns on the last episode: the feed plays it from the returned position, then moves on
        val video = feed.mPagerAdapter.items[0].videoInfo
        // The result answers the request through the intent that was started. The returned episode
        // is the video's last one, played from 1000 ms.
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, Intent().putExtra("VIDEO_ID", video.id)
            .putExtra("EPISODE_NUM", video.episodeList.last().orderNum).putExtra("PLAY_POSITION", 1000L))
        assertEquals(1000L, feed.mPlayHelper.playPosition)
        waitFor("next video") { feed.viewPager.currentItem == 1 }

        // the fifth page from the end loads the next page
        feed.viewPager.setCurrentItem(feed.mPagerAdapter.items.size - 5, false)
        // setCurrentItem without smooth scrolling lands at once, and the page counter has already
        // moved to 2 on that change. For example, with 10 items, size - 5 is index 5.
        assertEquals(2, ViewModelProvider(feed)[RecommendVideoViewModel::class.java].mPage)

        val index = feed.viewPager.currentItem
        // Cleared so the intent read below can only come from the view-all tap.
        shadowOf(activity).clearNextStartedActivities()
        pageOf(feed, index).findViewById<View>(R.id.tv_view_all).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(feed.mPagerAdapter.items[index].videoInfo.id, detail.getIntExtra("VIDEO_ID", 0))
        assertTrue(detail.getBooleanExtra("AUTO_PLAY_NEXT", false))
    }

    @Test
    fun feedAsksForTheSamePageAgainAfterAFailedLoad() {
        val feed = feedOf(show(HomeFragment()))
        val model = ViewModelProvider(feed)[RecommendVideoViewModel::class.java]
        val port = Stands.api.port()
        // Stopped after the first page has loaded, so only the next-page request fails.
        Stands.api.stop()
        feed.viewPager.setCurrentItem(feed.mPagerAdapter.items.size - 5, false)
        waitFor("failed page") { (model.mLoadStateLD.value as? LoadFinished)?.isSucceed == false }
        // Restarted on the port it had before, and Stands.api is replaced so later calls use the
        // running server.
        Stands.api = ApiStubServer.start(port)
        // Stepping one page back and then forward crosses the load point again. No items were
        // added by the failed load, so size - 5 is the same index as before, and a counter still
        // at 2 shows the same page is requested rather than page 3.
        feed.viewPager.setCurrentItem(feed.mPagerAdapter.items.size - 6, false)
        feed.viewPager.setCurrentItem(feed.mPagerAdapter.items.size - 5, false)
        assertEquals(2, model.mPage)
    }

    @Test
    fun followingGridListsRefreshesDropsAndOpensDetail() {
        login("13800000072")
        val grid = show(FollowingFragment())
        // Right after login this account follows nothing, so the adapter first shows its empty
        // view.
        waitFor("empty view") { grid.mVideoAdapter.displayEmptyView() }
        // The follows are made on the server directly, then a refresh is triggered through the
        // detail player's refresh listener.
        runBlocking { api.markFollow(3, 1); api.markFollow(5, 1) }
        DetailPlayVideoRefreshListener(grid).onRefresh()
        // Also waits for the refresh indicator to stop, so the reload below does not overlap it.
        waitFor("followed videos") { grid.mVideoAdapter.items.map { it.id }.toSet() == setOf(3, 5) && !grid.mRefreshLayout.isRefreshing }
        // a reload reports its end once
        var ends = 0
        // The callback counts the end reports of this one reload, and exactly one is expected.
        grid.loadData(false) { ends++ }
        waitFor("reloaded") { ends > 0 }
        assertEquals(1, ends)

        LiveEventBus.get(FollowEvent::class.java).post(FollowEvent(3, false))
        idle(100)
        // The posted unfollow event drops video 3 from the grid, leaving only video 5.
        assertEquals(listOf(5), grid.mVideoAdapter.items.map { it.id })

        grid.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(5, shadowOf(activity).nextStartedActivity.getIntExtra("VIDEO_ID", 0))

        // logging out reloads the grid for the visitor, who follows nothing
        Config.mCurrAccount = VisitorAccount()
        LiveEventBus.get(LogoutEvent::class.java).post(LogoutEvent)
        waitFor("visitor's empty grid") { grid.mVideoAdapter.displayEmptyView() }
    }

    @Test
    fun followingGridShowsRetryViewWhenTheListFails() {
        // With a token of "expired", the list request is expected to fail.
        Config.mCurrAccount = Account(token = "expired")
        val grid = show(FollowingFragment())
        // The retry view comes from the core module's layout; until it has been added,
        // findViewById returns null and the poll continues.
        waitFor("retry view") { grid.requireView().findViewById<View>(com.zenmerel.core.R.id.tv_refresh)?.isShown == true }
    }
}
