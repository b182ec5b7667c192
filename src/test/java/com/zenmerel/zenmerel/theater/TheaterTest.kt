/*
 * Drives TheaterFragment, its nested category pagers and grids, and VideoDetailActivity under
 * Robolectric against the stub server from Stands.start(). Shown ids are compared with direct
 * apiService results from ids. Pages are found by the "f" plus index tags that ViewPager2's
 * FragmentStateAdapter gives its fragments, looked up in each parent's childFragmentManager. The
 * theater's page "f0" is a SecondCategoryFragment with one grid per tab, and page "f2" is a grid
 * itself. grid returns null until a grid has items, so waiting on it waits for loaded data, not
 * just for the page.
 */
package com.zenmerel.zenmerel.theater

import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zenmerel.model.netbean.ApiResponse
import com.zenmerel.model.netbean.VideoInfo
import com.zenmerel.model.netbean.Verify
import com.zenmerel.model.netbean.isNewestVideo
import com.zenmerel.network.RetrofitManager
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.Stands
import com.zenmerel.zenmerel.theater.activity.VideoDetailActivity
import com.zenmerel.zenmerel.theater.fragment.GuessLikeFragment
import com.zenmerel.zenmerel.theater.fragment.SecondCategoryFragment
import com.zenmerel.zenmerel.theater.fragment.TheaterFragment
import com.zenmerel.zenmerel.theater.fragment.TheaterVideoListFragment
import com.zenmerel.zenmerel.theater.fragment.VideoInfoFragment
import com.zenmerel.zenmerel.video.DetailPlayVideoActivity
import com.zenmerel.zenmerel.video.VideoRepository
import com.zenmerel.zenmerel.video.adapter.VideoListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** The theater tab, its category grids and last-watched card, and the video detail screen. */
@RunWith(RobolectricTestRunner::class)
class TheaterTest {
    @Before
    fun standIn() {
        Stands.start()
        // GuessLikeFragment.PAGE is shared by every GuessLikeFragment and outlives a single
        // screen, so each test starts the recommendations from page 1 again.
        GuessLikeFragment.PAGE = 1
    }

    /**
     * Checks first and then advances the main looper's clock by 50 ms per round, so delayed posts
     * run too. The test fails with "timed out" after ten seconds.
     */
    private fun waitUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * Gives the ids the server lists for a top category and, optionally, a second-level story
     * category; these are what the grids should show.
     */
    private fun ids(topId: Int, storyId: Int? = null) =
        runBlocking { (RetrofitManager.apiService.getVideoList(topId = topId, storyId = storyId) as ApiResponse.Success).data!!.list!!.map { it.id } }

    /**
     * Returns null when the tag is missing, when the fragment is not a grid, or while its adapter
     * is still empty.
     */
    private fun grid(parent: Fragment, tag: String) =
        (parent.childFragmentManager.findFragmentByTag(tag) as TheaterVideoListFragment?)?.takeIf { it.mVideoAdapter.items.isNotEmpty() }

    /**
     * Clicks only after the row at that position is bound, because an unbound position has no view
     * holder.
     */
    private fun tap(rv: RecyclerView, position: Int) {
        waitUntil { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun theaterShowsCategoryGridsAndLastWatchedCard() {
        // Clearing the last watched video means the card must start hidden.
        Config.mLastWatchVideo = null
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val theater = TheaterFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, theater).commitNow()
        val vb = theater.mViewBinding
        // The wait covers both the three top tabs and the creation of the first page.
        waitUntil { vb.tabTopCategory.tabCount == 3 && theater.childFragmentManager.findFragmentByTag("f0") != null }
        assertEquals(View.GONE, vb.includedLastWatched.root.visibility)

        // The first page: 全部 plus each second category, each a grid of its videos.
        val second = theater.childFragmentManager.findFragmentByTag("f0") as SecondCategoryFragment
        waitUntil { grid(second, "f0") != null }
        // The first page's "全部" grid lists top category 1 with no story filter.
        assertEquals(ids(1), grid(second, "f0")!!.mVideoAdapter.items.map { it.id })
        // a reload reports its end once
        var ends = 0
        // The callback counts how many times the reload reports its end.
        grid(second, "f0")!!.loadData(false) { ends++ }
        waitUntil { ends > 0 }
        assertEquals(1, ends)
        // Five tabs means "全部" plus four second categories.
        assertEquals(5, second.mViewBinding.tabSecondCategory.tabCount)
        // Its arguments survive being saved (the list is put as Serializable).
        Parcel.obtain().writeBundle(second.requireArguments())
        second.mViewBinding.tabSecondCategory.getTabAt(1)!!.select()
        waitUntil { grid(second, "f1") != null }
        val stories = grid(second, "f1")!!
        // Tab 1 shows story 11 within top category 1.
        assertEquals(ids(1, 11), stories.mVideoAdapter.items.map { it.id })
        tap(stories.mRecyclerView, 0)
        // The grid starts the player through its host activity, so the intent is read from the
        // host's shadow.
        val play = shadowOf(host).nextStartedActivity
        assertEquals(DetailPlayVideoActivity::class.java.name, play.component!!.className)
        assertEquals(ids(1, 11)[0], play.getIntExtra("VIDEO_ID", -1))

        vb.tabTopCategory.getTabAt(2)!!.select()
        waitUntil { grid(theater, "f2") != null }
        // Top tab index 2 shows top category 3.
        assertEquals(ids(3), grid(theater, "f2")!!.mVideoAdapter.items.map { it.id })

        vb.llSearch.performClick()
        // The class is compared by its name string.
        assertEquals("com.zenmerel.zenmerel.search.activity.SearchActivity", shadowOf(host).nextStartedActivity.component!!.className)

        // A watched video shows on the card, which continues it at its episode.
        GlobalScope.launch(Dispatchers.Main) { VideoRepository().markWatch(VideoInfo(id = 2, playName = "龙王归来", num = 3)) }
        // Watching a video makes the card appear without rebuilding the theater.
        waitUntil { vb.includedLastWatched.root.visibility == View.VISIBLE }
        assertEquals("龙王归来", vb.includedLastWatched.tvName.text.toString())
        // The description is built from the watched episode number, 3 here.
        assertEquals("观看至3集", vb.includedLastWatched.tvDesc.text.toString())
        vb.includedLastWatched.tvContinueWatch.performClick()
        val resume = shadowOf(host).nextStartedActivity
        assertEquals(2, resume.getIntExtra("VIDEO_ID", -1))
        assertEquals(3, resume.getIntExtra("EPISODE_NUM", -1))
        // Closing the card hides it straight away, with no wait.
        vb.includedLastWatched.ivClose.performClick()
        assertEquals(View.GONE, vb.includedLastWatched.root.visibility)
    }

    @Test
    fun aPageDroppedAsItsListArrivesShowsItsVideosWhenItsTabIsTapped() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val theater = TheaterFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, theater).commitNow()
        waitUntil { theater.childFragmentManager.findFragmentByTag("f0") != null }
        val second = theater.childFragmentManager.findFragmentByTag("f0") as SecondCategoryFragment
        // The pager holds the second-level pages whose layout timing this test controls.
        val pager = second.mViewBinding.subViewPager
        // The server holds its answers while the pager moves to 都市 and lays out 甜宠's page
        // beside it; 甜宠's list then arrives in the frame whose layout drops that page.
        pager.offscreenPageLimit = 1
        // While this block holds the Stands.api monitor, server code that synchronizes on the same
        // object has to wait.
        synchronized(Stands.api) {
            second.mViewBinding.tabSecondCategory.getTabAt(1)!!.select()
            // During the held second, the pager switches to tab 1 and lays out its neighbour.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // After the lock is released, this gives the held answers time to arrive.
        Thread.sleep(500)
        // Returning to the default limit lets the next layout drop the neighbouring page, while
        // its list answer is still being delivered.
        pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        waitUntil { grid(second, "f2") != null }
        val sweet = grid(second, "f2")!!
        second.mViewBinding.tabSecondCategory.getTabAt(2)!!.select()
        // Every item must have an attached view, meaning the grid actually laid out its rows after
        // the tab was tapped.
        waitUntil { sweet.mRecyclerView.childCount == sweet.mVideoAdapter.items.size }
    }

    @Test
    fun guessLikeOffersEachPageOfRecommendationsInTurn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("VIDEO_ID", 2)
        // Each new detail screen is expected to show the next recommendation page, because PAGE
        // moves forward across screens.
        val shown = (1..4).map {
            val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
            val guess = detail.supportFragmentManager.fragments.filterIsInstance<GuessLikeFragment>().single().mViewBinding.rvGuessLike
            waitUntil { (guess.adapter?.itemCount ?: 0) > 0 }
            (guess.adapter as VideoListAdapter).items.map { it.id }
        }
        // Pages 1 to 3 are read from the server with six items per page.
        val pages = (1..3).map { page -> runBlocking { (RetrofitManager.apiService.getRecommend(page, 6) as ApiResponse.Success).data!!.list!!.map { it.id } } }
        // With pages p1, p2 and p3, the four screens are expected to show p1, p2, p3 and then p1
        // again, so the fourth wraps round to the first page.
        assertEquals(pages + listOf(pages[0]), shown)
    }

    @Test
    fun detailShowsVideoReturnsChosenEpisodeFollowsAndGuessLikeOpensAnother() {
        Config.isMarketCheckingMode = false
        // Logging in here lets the follow tap below reach this user's following list.
        Config.mCurrAccount = runBlocking { (RetrofitManager.apiService.verifyMsg(Verify(mobile = "13800000081")) as ApiResponse.Success).data!! }
        // Episode 3 should appear as selected adapter position 2, since episodes count from 1 and
        // positions from 0.
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("VIDEO_ID", 2).putExtra("EPISODE_NUM", 3)
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
        val info = detail.supportFragmentManager.fragments.filterIsInstance<VideoInfoFragment>().single().mViewBinding
        val guess = detail.supportFragmentManager.fragments.filterIsInstance<GuessLikeFragment>().single().mViewBinding.rvGuessLike
        // The assertions below need episode row 2, the first episode block and the guess list all
        // bound.
        waitUntil { info.rvEpisodeList.findViewHolderForAdapterPosition(2) != null && info.rvEpisodeBlock.findViewHolderForAdapterPosition(0) != null && (guess.adapter?.itemCount ?: 0) > 0 }
        assertEquals("龙王归来", info.tvName.text.toString())
        assertEquals("都市 | 逆袭 | 战神 | 赘婿", info.tvTags.text.toString())
        assertEquals("已完结 · 8集", info.tvUpdateState.text.toString())
        // With eight episodes, the only block covers 1 to 8.
        assertEquals("1-8", (info.rvEpisodeBlock.findViewHolderForAdapterPosition(0)!!.itemView as android.widget.TextView).text.toString())
        assertTrue(info.rvEpisodeList.findViewHolderForAdapterPosition(2)!!.itemView.isSelected)
        // Six items matches the recommendation page size used at 634.
        assertEquals(6, guess.adapter!!.itemCount)

        // Tapping position 4 chooses episode 5, which is the value returned at 663.
        tap(info.rvEpisodeList, 4)
        waitUntil { info.rvEpisodeList.findViewHolderForAdapterPosition(4)?.itemView?.isSelected == true }
        detail.mViewBinding.llCollectVideo.performClick()
        // Following is confirmed on the server before the button state is checked.
        waitUntil { runBlocking { (RetrofitManager.apiService.getFollowingList() as ApiResponse.Success).data!!.list!!.any { it.id == 2 } } }
        assertTrue(detail.mViewBinding.llCollectVideo.isSelected)
        // Continue playing finishes the screen and returns the video and the chosen episode as its
        // result.
        detail.mViewBinding.llContinuePlaying.performClick()
        assertTrue(detail.isFinishing)
        assertEquals(AppCompatActivity.RESULT_OK, shadowOf(detail).resultCode)
        assertEquals(2, shadowOf(detail).resultIntent.getIntExtra("VIDEO_ID", -1))
        assertEquals(5, shadowOf(detail).resultIntent.getIntExtra("EPISODE_NUM", -1))

        val other = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
        val otherGuess = other.supportFragmentManager.fragments.filterIsInstance<GuessLikeFragment>().single().mViewBinding.rvGuessLike
        waitUntil { (otherGuess.adapter?.itemCount ?: 0) > 0 }
        // A guess-like tap closes the detail screen and opens the player.
        tap(otherGuess, 0)
        assertTrue(other.isFinishing)
        assertEquals(DetailPlayVideoActivity::class.java.name, shadowOf(other).nextStartedActivity.component!!.className)

        // a recreated screen holds one page of each
        val recreated = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().recreate().get()
        // Idling runs the restore's queued fragment work before the counts below.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, recreated.supportFragmentManager.fragments.filterIsInstance<VideoInfoFragment>().size)
        assertEquals(1, recreated.supportFragmentManager.fragments.filterIsInstance<GuessLikeFragment>().size)
    }

    @Test
    fun reviewModeHidesBottomBarAndLinksToWebSearch() {
        Config.isMarketCheckingMode = true
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("VIDEO_ID", 2)
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
        val info = detail.supportFragmentManager.fragments.filterIsInstance<VideoInfoFragment>().single().mViewBinding
        // The resource link appearing shows that review mode has been applied to the info page.
        waitUntil { info.tvGotoResource.visibility == View.VISIBLE }
        assertEquals(View.GONE, detail.mViewBinding.clBottomAction.visibility)
        assertEquals(View.GONE, info.llEpisode.visibility)
        info.tvGotoResource.performClick()
        // The web search URL is only checked for a "word=" query.
        assertTrue(shadowOf(detail).nextStartedActivity.getStringExtra("EXTRA_URL")!!.contains("word="))
        // Turned off again at the end so later tests see the normal mode.
        Config.isMarketCheckingMode = false
    }

    @Test
    fun onlyVideosOnlineWithinAWeekAreNew() {
        // The pattern matches the onLineTime strings the test builds.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // A time one day (86,400,000 ms) ago falls within the week, so the video counts as new.
        assertTrue(VideoInfo(onLineTime = format.format(Date(System.currentTimeMillis() - 86_400_000L))).isNewestVideo())
        // A fixed past timestamp far older than a week must not count as new.
        assertFalse(VideoInfo(onLineTime = "2023-11-18 12:00:00").isNewestVideo())
    }
}
