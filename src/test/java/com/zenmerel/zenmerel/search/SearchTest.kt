/*
 * Drives SearchActivity and its fragments under Robolectric against the stub server from
 * Stands.start(). What the screens show is compared with what the same server returns to direct
 * apiService calls through matches. SearchActivity's flFragmentContainer holds either
 * SearchInputFragment or SearchResultFragment. SearchInputFragment carries the record and
 * hot-search flow layouts and a nested RankingListFragment. SearchResultFragment's first child is
 * the results RecyclerView. Review mode and the search records live in Config and are shared
 * across tests, so tests set Config.isMarketCheckingMode and clear Config.mSearchRecordList where
 * their expectations depend on them.
 */
package com.zenmerel.zenmerel.search

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenmerel.core.base.LoadDataState
import com.zenmerel.core.base.LoadFinished
import com.zenmerel.model.netbean.ApiResponse
import com.zenmerel.network.RetrofitManager
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.Stands
import com.zenmerel.zenmerel.search.activity.SearchActivity
import com.zenmerel.zenmerel.search.adapter.RankingBlockListAdapter
import com.zenmerel.zenmerel.search.adapter.SearchResultAdapter
import com.zenmerel.zenmerel.search.fragment.RankingListFragment
import com.zenmerel.zenmerel.search.fragment.SearchInputFragment
import com.zenmerel.zenmerel.search.fragment.SearchResultFragment
import com.zenmerel.zenmerel.search.viewmodel.RankingListViewModel
import com.zenmerel.zenmerel.theater.activity.VideoDetailActivity
import com.zenmerel.zenmerel.video.DetailPlayVideoActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStubServer
import java.time.Duration

/** The search screen: input, records, hot searches, ranking blocks and results. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Before
    fun standIn() {
        Stands.start()
    }

    /**
     * Checks before touching the looper, so a condition that is already true returns at once. Each
     * round then advances the main looper's clock by 50 ms, so delayed posts also run: a task
     * delayed 300 ms runs after about six rounds. After ten seconds, check throws "timed out".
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
     * Gives the ids the server returns for the keyword, up to 40 and in server order. This is the
     * list the result screen is expected to show.
     */
    private fun matches(keyword: String) =
        runBlocking { (RetrofitManager.apiService.getVideoList(pageSize = 40, keyword = keyword) as ApiResponse.Success).data!!.list!!.map { it.id } }

    private fun results(a: SearchActivity): RecyclerView {
        // The swap to the result fragment can happen asynchronously, so this waits until the
        // container holds a SearchResultFragment.
        waitUntil { a.supportFragmentManager.findFragmentById(a.mViewBinding.flFragmentContainer.id) is SearchResultFragment }
        val page = a.supportFragmentManager.findFragmentById(a.mViewBinding.flFragmentContainer.id)!!
        // Expects the result fragment's root to be a ViewGroup whose first child is the list; any
        // other layout fails one of the casts.
        return (page.requireView() as ViewGroup).getChildAt(0) as RecyclerView
    }

    /**
     * Returns null while that row has no bound view holder, so callers also use it as a readiness
     * check.
     */
    private fun name(rv: RecyclerView, position: Int) =
        rv.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.tv_name)?.text

    @Test
    fun searchListsHighlightedMatchesRecordsItAndShowsEmptyView() {
        // Review mode is switched off so a result tap and the result layout follow the normal
        // path.
        Config.isMarketCheckingMode = false
        // Records persist in Config, so the list is cleared for the exact record assertion below.
        Config.mSearchRecordList.clear()
        val c = Robolectric.buildActivity(SearchActivity::class.java).setup()
        val a = c.get()
        val title = a.mViewBinding.includedSearchTitle
        title.etInput.setText("龙王")
        title.tvSearch.performClick()
        val rv = results(a)
        val adapter = rv.adapter as SearchResultAdapter
        // Items can arrive before layout, so the test also waits for row 0 to be bound.
        waitUntil { adapter.items.isNotEmpty() && name(rv, 0) != null }
        assertEquals(matches("龙王"), adapter.items.map { it.id })
        val highlighted = name(rv, 0) as Spanned
        // single() requires exactly one ForegroundColorSpan in the name.
        val span = highlighted.getSpans(0, highlighted.length, ForegroundColorSpan::class.java).single()
        // The highlighted range must cover exactly the keyword.
        assertEquals("龙王", highlighted.subSequence(highlighted.getSpanStart(span), highlighted.getSpanEnd(span)).toString())
        val input = a.supportFragmentManager.fragments.filterIsInstance<SearchInputFragment>().single().mViewBinding
        // The newest record is expected as the first child of the record layout.
        assertEquals("龙王", (input.flowLayoutRecord.getChildAt(0) as TextView).text.toString())

        // A match on the director alone still shows the video's name.
        val byDirector = matches("王磊")
        title.etInput.setText("王磊")
        // This search goes through the keyboard's search action instead of the search button.
        title.etInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { adapter.items.map { it.id } == byDirector && name(rv, 1) != null }
        // The name is compared as plain text, so any spans do not matter here.
        assertEquals(adapter.items[1].playName, name(rv, 1).toString())

        title.etInput.setText("无此短剧")
        title.tvSearch.performClick()
        waitUntil { adapter.items.isEmpty() }
        // An empty result list is expected to switch the adapter to its empty view.
        assertTrue(adapter.displayEmptyView())

        title.etInput.setText("  ")
        title.tvSearch.performClick()
        // A blank input is expected to search, and record, the input's hint. The records run
        // newest first: hint, 无此短剧, 王磊, 龙王.
        assertEquals(listOf(title.etInput.hint.toString(), "无此短剧", "王磊", "龙王"), Config.mSearchRecordList)

        // a rotation keeps the results over the one input page and its one ranking list
        val b = c.recreate().get()
        // Idling runs the fragment transactions the restore has queued before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(b.supportFragmentManager.findFragmentById(b.mViewBinding.flFragmentContainer.id) is SearchResultFragment)
        val inputs = b.supportFragmentManager.fragments.filterIsInstance<SearchInputFragment>()
        // The nested ranking list must not be duplicated when the input page is restored.
        assertEquals(1, inputs.single().childFragmentManager.fragments.filterIsInstance<RankingListFragment>().size)
        b.mViewBinding.includedSearchTitle.tvBack.performClick()
        assertTrue(b.isFinishing)
    }

    @Test
    fun rankingThatFailsPartwayEndsAsFailed() {
        // The view model is tested on its own, with no activity.
        val vm = RankingListViewModel()
        val states = mutableListOf<LoadDataState>()
        // Every state is recorded, so the assertion can prove that no successful finish was posted
        // before the failure.
        vm.mLoadStateLD.observeForever { states += it }
        // Idling first drains work already queued, so the loop below only sees work posted by
        // getRankingList.
        shadowOf(Looper.getMainLooper()).idle()
        vm.getRankingList()
        // the categories have come (their answer waits on the main thread); the stand-in then stops
        val end = System.currentTimeMillis() + 10_000
        // Waits until the main looper has work due, meaning the first answer has arrived and is
        // queued there, so the server stops partway through the load.
        while (shadowOf(Looper.getMainLooper()).isIdle && System.currentTimeMillis() < end) Thread.sleep(5)
        // The port is kept so the server can restart where the API client still points.
        val port = Stands.api.port()
        Stands.api.stop()
        try {
            waitUntil { states.last() is LoadFinished }
        } finally {
            // Restarting in finally keeps the server available for later tests even if the wait
            // times out.
            Stands.api = ApiStubServer.start(port)
        }
        // Exactly one LoadFinished is expected, and it reports failure.
        assertEquals(listOf(false), states.filterIsInstance<LoadFinished>().map { it.isSucceed })
    }

    @Test
    fun tagsSearchAndRankingRowsOpenThePlayer() {
        Config.isMarketCheckingMode = false
        // Added before the screen opens, so 甜蜜 is already a record when the input page first
        // draws.
        Config.addSearchRecord("甜蜜")
        val hot = matches("神医")
        val sweet = matches("甜蜜")
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val input = a.supportFragmentManager.fragments.filterIsInstance<SearchInputFragment>().single().mViewBinding
        // Reaches the block list through the ranking container's first child. The nullable casts
        // give null until the views exist, but a child of another type still fails the cast.
        val blocks = { ((input.flRankingContainer.getChildAt(0) as ViewGroup?)?.getChildAt(0) as RecyclerView?) }
        // Takes the first row of the first block's inner rv_list, or null if any level is not yet
        // bound.
        val firstRow = { blocks()?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rv_list)?.findViewHolderForAdapterPosition(0) }
        // Waits until both the hot-search tags and a ranking row have been drawn.
        waitUntil { input.flowLayout.childCount > 0 && firstRow() != null }
        // The three ranking blocks must arrive in this order.
        assertEquals(listOf("热播榜", "新剧榜", "完结榜"), (blocks()!!.adapter as RankingBlockListAdapter).items.map { it.category })
        firstRow()!!.itemView.performClick()
        val play = shadowOf(a).nextStartedActivity
        assertEquals(DetailPlayVideoActivity::class.java.name, play.component!!.className)
        // -1 is the default, so the test fails if EPISODE_NUM is missing; a ranking row opens at
        // episode 1.
        assertEquals(1, play.getIntExtra("EPISODE_NUM", -1))

        (0 until input.flowLayout.childCount).map { input.flowLayout.getChildAt(it) as TextView }.first { it.text == "神医" }.performClick()
        // Tapping a hot tag runs its search, which must show the same ids as the server returns
        // for that keyword.
        waitUntil { (results(a).adapter as SearchResultAdapter).items.map { it.id } == hot }
        (input.flowLayoutRecord.getChildAt(1) as TextView).performClick()
        // After the hot search, 神医 is the newest record, so 甜蜜 has moved to index 1. Tapping it
        // copies the text into the input.
        assertEquals("甜蜜", a.mViewBinding.includedSearchTitle.etInput.text.toString())
        waitUntil { (results(a).adapter as SearchResultAdapter).items.map { it.id } == sweet }
        // Searching an existing record moves it to the front instead of adding a second copy.
        assertEquals(listOf("甜蜜", "神医"), Config.mSearchRecordList.take(2))
    }

    @Test
    fun reviewModeKeywordArrivesSearchedAndOpensTheDetailScreen() {
        Config.isMarketCheckingMode = true
        // The KEYWORD extra is expected to start a search as soon as the screen opens.
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java).putExtra("KEYWORD", "龙王")
        val a = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        val rv = results(a)
        waitUntil { (rv.adapter as SearchResultAdapter).items.isNotEmpty() && name(rv, 0) != null }
        // In review mode, a result opens the detail screen rather than the player.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(a).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(matches("龙王")[0], detail.getIntExtra("VIDEO_ID", -1))
        // Turned off again at the end so later tests start with the normal mode.
        Config.isMarketCheckingMode = false
    }

    @Test
    fun searchRecordsKeepTheTenNewestWithoutDuplicates() {
        // Records live in Config and carry over between tests, so the list is cleared first.
        Config.mSearchRecordList.clear()
        (1..12).forEach { Config.addSearchRecord("k$it"); Thread.sleep(10) }
        // Re-adding k5 moves it to the front instead of duplicating it.
        Config.addSearchRecord("k5")
        // After twelve adds, only the ten newest remain, k12 down to k3. Re-adding k5 gives k5,
        // k12, k11, k10, k9, k8, k7, k6, k4, k3, still ten entries.
        assertEquals(listOf("k5") + (12 downTo 3).map { "k$it" }.filter { it != "k5" }, Config.mSearchRecordList)
    }
}
