/*
 * Robolectric tests for DetailPlayVideoActivity. open builds the screen from an intent carrying
 * VIDEO_ID, EPISODE_NUM and AUTO_PLAY_NEXT. Loading and playback finish on other threads while
 * only the main looper is advanced by hand, so the tests poll with waitFor and idle from
 * VideoTestSteps. setUp runs Stands.start(), then resets the current account and the two static
 * video lists the tests fill, so each test starts from the same shared state. speedOf reads the
 * speed straight off the ExoPlayer inside the fragment's PlayVideoHelper, and pickSpeed drives the
 * speed sheet as a user would; the last test checks VideoCacheManager's prefetch against a local
 * HTTP server.
 */
package com.zenmerel.zenmerel.video

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zenmerel.model.netbean.VisitorAccount
import com.zenmerel.network.RetrofitManager
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.Stands
import com.zenmerel.zenmerel.event.MarkWatchEvent
import com.zenmerel.zenmerel.home.viewmodel.RecommendVideoViewModel
import com.zenmerel.zenmerel.theater.activity.VideoDetailActivity
import com.zenmerel.zenmerel.video.adapter.VideoEntity
import com.zenmerel.zenmerel.video.dialog.SettingSpeedBottomDialog
import com.zenmerel.zenmerel.video.dialog.VideoEpisodeBottomDialog
import com.zenmerel.zenmerel.video.fragment.DetailPlayVideoFragment
import com.zenmerel.zenmerel.video.viewmodel.DetailPlayVideoViewModel
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.shadows.ShadowDialog

/** The detail player screen, its episode and speed sheets and auto-next, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(qualifiers = "w360dp-h740dp-mdpi")
class DetailPlayerTest {
    @Before
    fun setUp() {
        Stands.start()
        // A fresh visitor, so a login or follow mark from an earlier test does not carry over.
        Config.mCurrAccount = VisitorAccount()
        // Both lists are static, so entries an earlier test added, as the auto-next test does,
        // would otherwise reach this test's activity.
        DetailPlayVideoActivity.VIDEO_EPISODE_LIST.clear()
        RecommendVideoViewModel.mRecommendVideoList.clear()
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so the
     * fragment and its pager exist when this returns; autoNext defaults to off.
     */
    private fun open(videoId: Int, episode: Int, autoNext: Boolean = false): ActivityController<DetailPlayVideoActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailPlayVideoActivity::class.java)
            .putExtra("VIDEO_ID", videoId).putExtra("EPISODE_NUM", episode).putExtra("AUTO_PLAY_NEXT", autoNext)
        return Robolectric.buildActivity(DetailPlayVideoActivity::class.java, intent).setup()
    }

    private fun speedOf(activity: DetailPlayVideoActivity): Float {
        // getDeclaredField with isAccessible reads the field whatever its visibility; the speed is
        // 1.0 at the normal rate, so 1.5 means one and a half times.
        val player = PlayVideoHelper::class.java.getDeclaredField("mPlayer").apply { isAccessible = true }
        return (player.get(activity.mPlayVideoFragment.mPlayHelper) as ExoPlayer).playbackParameters.speed
    }

    private fun pickSpeed(activity: DetailPlayVideoActivity, option: Int) {
        // Lets pending main-thread work run before the tap; the idle after it gives the chosen
        // speed time to reach the player before callers assert on it.
        idle(100)
        activity.findViewById<View>(R.id.ll_speed).performClick()
        (ShadowDialog.getLatestDialog() as SettingSpeedBottomDialog).findViewById<View>(option).performClick()
        idle(300)
    }

    @Test
    fun opensAtEpisodeRecordsWatchesPlaysOnAndReturns() {
        // Logged in first so that the watch is recorded in this account's server history, which
        // the later getWatchHistoryList poll reads.
        login("13800000081")
        val watched = mutableListOf<Int>()
        // Each MarkWatchEvent appends the episode number held in Config.mLastWatchVideo at that
        // moment; observeForever needs no lifecycle owner.
        LiveEventBus.get(MarkWatchEvent::class.java).observeForever { watched += Config.mLastWatchVideo!!.num }
        val activity = open(2, 3).get()
        waitFor("two episodes watched") { watched.size >= 2 }
        // Opened at episode 3, the first two marks are 3 and then 4, so playback moves on to the
        // next episode by itself.
        assertEquals(listOf(3, 4), watched.take(2))
        assertEquals(2, Config.mLastWatchVideo!!.id)
        waitFor("watch on the server") { runBlocking { RetrofitManager.apiService.getWatchHistoryList() }.ok().list!!.any { it.id == 2 } }

        // the name opens the video's detail screen, and the episode it returns plays
        val fragment = activity.mPlayVideoFragment
        pageOf(fragment, fragment.viewPager.currentItem).findViewById<View>(R.id.tv_name).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, detail.component!!.className)
        // Returning EPISODE_NUM 1 moves the pager to index 0: episode n sits at page n - 1, which
        // the sheet test's position 4 showing 5 also bears out.
        shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, Intent().putExtra("VIDEO_ID", 2).putExtra("EPISODE_NUM", 1))
        assertEquals(0, fragment.viewPager.currentItem)

        // back hands the video, episode and position to the caller
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        // The result carries the episode playing now, read from the fragment, not the one the
        // screen was opened with.
        val result = shadowOf(activity).resultIntent
        assertEquals(2, result.getIntExtra("VIDEO_ID", 0))
        assertEquals(fragment.getPlayingVideoEntity()!!.currEpisode!!.orderNum, result.getIntExtra("EPISODE_NUM", 0))
        assertTrue(result.hasExtra("PLAY_POSITION"))
    }

    @Test
    fun episodeSheetPicksAndSpeedSheetApplies() {
        (Config.mCurrAccount as VisitorAccount).markFollow(4, 1)
        val activity = open(4, 1).get()
        val fragment = activity.mPlayVideoFragment
        // The pager is filled only after the fetch returns; video 4 has seven episodes on the
        // server used here.
        waitFor("episodes") { fragment.mPagerAdapter.items.size == 7 }
        // the visitor's follow mark is kept when the video is fetched
        assertTrue(pageOf(fragment, fragment.viewPager.currentItem).findViewById<View>(R.id.tv_follow).isSelected)
        pageOf(fragment, fragment.viewPager.currentItem).findViewById<View>(R.id.tv_view_all).performClick()
        val sheet = ShadowDialog.getLatestDialog() as VideoEpisodeBottomDialog
        idle(100)
        val grid = sheet.findViewById<RecyclerView>(R.id.rv_episode_gird)
        // Only the digits are compared, so any text around the number in the label does not
        // matter; position 4 shows episode 5.
        assertEquals("5", (grid.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<TextView>(R.id.tv_episode)).text.toString().filter { it.isDigit() })
        grid.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertEquals(4, fragment.viewPager.currentItem)

        pickSpeed(activity, R.id.included_150)
        assertEquals(1.5f, activity.mSpeed)
        assertEquals(1.5f, speedOf(activity))
    }

    @Test
    fun lastEpisodeEndCountsDownAndOpensNextVideoAtSameSpeed() {
        val repo = VideoRepository()
        // Both details are fetched up front so the test knows which video should follow: the
        // recommendation list holds first and then second.
        val (first, second) = runBlocking { listOf(repo.getVideoDetail(5).ok(), repo.getVideoDetail(1).ok()) }
        RecommendVideoViewModel.mRecommendVideoList += listOf(first, second)
        DetailPlayVideoActivity.VIDEO_EPISODE_LIST += first.episodeList.map { VideoEntity(first, it) }
        // Opening at first's last episode with AUTO_PLAY_NEXT set means the end of that episode is
        // what brings up the next-video card.
        val activity = open(first.id, first.episodeList.last().orderNum, autoNext = true).get()
        // The speed is set to 2.0 before the episode ends, so the final assertion shows that it
        // carries into the next video.
        pickSpeed(activity, R.id.included_200)

        val card = activity.findViewById<View>(R.id.includeNextVideo)
        waitFor("next-video card") { card.visibility == View.VISIBLE }
        assertTrue(card.findViewById<TextView>(R.id.tv_recommend_text).text.startsWith("为您推荐（"))
        assertEquals(second.playName, card.findViewById<TextView>(R.id.tv_name).text.toString())
        // runCatching turns an empty item list during the reload into null instead of an
        // exception, so polling goes on.
        waitFor("next video plays") { runCatching { activity.mPlayVideoFragment.mPagerAdapter.items[0].videoInfo.id }.getOrNull() == second.id }
        assertEquals(View.GONE, card.visibility)
        assertEquals(2.0f, speedOf(activity))
    }

    @Test
    fun aRecreatedScreenHoldsEachEpisodeOnce() {
        val controller = open(4, 1)
        waitFor("episodes") { controller.get().mPlayVideoFragment.mPagerAdapter.items.size == 7 }
        // recreate saves the state, destroys the activity and builds a new one, as on a
        // configuration change.
        controller.recreate()
        idle(1000)
        // the player restored with the screen is its only one and keeps its view model, whose list
        // it gets again
        val restored = controller.get().supportFragmentManager.fragments.filterIsInstance<DetailPlayVideoFragment>().single()
        assertSame(restored, controller.get().mPlayVideoFragment)
        // Seven, not fourteen: a restored fragment that loaded the list again on top of the kept
        // one would hold each episode twice.
        assertEquals(7, restored.mPagerAdapter.items.size)
        assertEquals(7, ViewModelProvider(restored)[DetailPlayVideoViewModel::class.java].mVideoEntityList.size)
    }

    @Test
    fun prefetchCachesPlaylistSegmentsGivenRelativeToThePlaylist() {
        // Port 0 lets the system pick a free port; the handler answers paths ending in .m3u8 with
        // a one-segment HLS playlist and anything else with 100 zero bytes.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val body = if (ex.requestURI.path.endsWith(".m3u8")) "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\nseg0.ts\n#EXT-X-ENDLIST\n".toByteArray() else ByteArray(100)
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}/v/"
        // The playlist names its segment as the relative seg0.ts, so the segment can only be
        // fetched once it is resolved against the playlist's /v/ directory.
        VideoCacheManager.cacheVideoList(listOf(base + "index.m3u8"))
        // isCached checks that the first 10 bytes under the key base + seg0.ts are in the
        // SimpleCache, which holds only if the resolved segment URL was downloaded.
        waitFor("segment cached") { VideoCacheManager.getSimpleCache().isCached(base + "seg0.ts", 0, 10) }
        server.stop(0)
    }
}
