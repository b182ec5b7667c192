/*
 * Drives the profile screens under Robolectric against the stub API server that Stands.start()
 * brings up before each test, and checks both the views and what the server reports afterwards.
 * Each test either builds a screen with Robolectric.buildActivity or adds UserFragment to a bare
 * AppCompatActivity, clicks views directly, and then polls with waitUntil. waitUntil drains the
 * main looper between checks, so coroutine results posted to the main thread get applied.
 * Logged-in tests first call login, which stores the verified account in Config.mCurrAccount, so
 * later API calls and screens act as that user. Server state is read back through api, which
 * unwraps an ApiResponse.Success.
 */
package com.zenmerel.zenmerel.profile

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zenmerel.model.netbean.Account
import com.zenmerel.model.netbean.ApiResponse
import com.zenmerel.model.netbean.InviteCode
import com.zenmerel.model.netbean.Verify
import com.zenmerel.model.netbean.VideoInfo
import com.zenmerel.model.netbean.VideoList
import com.zenmerel.model.netbean.VisitorAccount
import com.zenmerel.network.RetrofitManager
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.Stands
import com.zenmerel.zenmerel.WebActivity
import com.zenmerel.zenmerel.event.LoginEvent
import com.zenmerel.zenmerel.event.LogoutEvent
import com.zenmerel.zenmerel.event.SpeedEvent
import com.zenmerel.zenmerel.profile.activity.AboutUsActivity
import com.zenmerel.zenmerel.profile.activity.AccountSecurityActivity
import com.zenmerel.zenmerel.profile.activity.AppIpcActivity
import com.zenmerel.zenmerel.profile.activity.FeedbackActivity
import com.zenmerel.zenmerel.profile.activity.FollowingActivity
import com.zenmerel.zenmerel.profile.activity.LikeVideoActivity
import com.zenmerel.zenmerel.profile.activity.SetPlaySpeedActivity
import com.zenmerel.zenmerel.profile.activity.SettingActivity
import com.zenmerel.zenmerel.profile.activity.WatchHistoryActivity
import com.zenmerel.zenmerel.profile.fragment.LikeVideoFragment
import com.zenmerel.zenmerel.profile.fragment.UserFragment
import com.zenmerel.zenmerel.video.DetailPlayVideoActivity
import com.zenmerel.zenmerel.video.VideoRepository
import com.zenmerel.zenmerel.video.fragment.BaseVideoGridListFragment
import com.zenmerel.zenmerel.vip.VipBenefitsActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The Me tab and the profile screens, through the app's own code against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * JUnit runs this before each test method, so the server from Stands.start() is in place
     * before any screen or API call in the test.
     */
    @Before
    fun standIn() {
        Stands.start()
    }

    /**
     * Polls cond for up to ten seconds. Each round first drains the main looper and then checks,
     * so a condition that one idle pass makes true returns at once. Past the deadline, check
     * throws IllegalStateException("timed out"), which fails the test.
     */
    private fun waitUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // idle() runs only the tasks already due on the paused main looper and does not
            // advance its clock. Work posted with a delay therefore stays queued here, unlike in
            // the idleFor loops of the other test classes.
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            // The sleep gives background threads time to finish network calls and post their
            // results back to the main looper.
            Thread.sleep(20)
        }
    }

    /**
     * The verify call runs synchronously. The cast and !! make any non-Success response or null
     * data fail right here. Because .also runs only after the call returns, a failed login leaves
     * Config.mCurrAccount unchanged.
     */
    private fun login(mobile: String): Account = runBlocking {
        (RetrofitManager.apiService.verifyMsg(Verify(mobile = mobile)) as ApiResponse.Success).data!!
    }.also { Config.mCurrAccount = it }

    /**
     * Returns the Success payload, which may be null; callers add !! where they need a value. Any
     * other ApiResponse fails the cast with a ClassCastException.
     */
    private fun <T> api(call: suspend () -> ApiResponse<T>): T? = runBlocking { (call() as ApiResponse.Success).data }

    /**
     * Both the page and its list are required to be non-null; a missing one throws
     * NullPointerException inside the wait or assertion that called this.
     */
    private fun ids(list: VideoList?) = list!!.list!!.map { it.id }

    /**
     * Collects the view and all its descendants depth-first, each parent before its children. For
     * example, a FrameLayout holding [TextView a, LinearLayout [TextView b]] yields [frame, a,
     * linear, b].
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Because T is reified, filterIsInstance can keep only views of that class. With the default
     * test, the first view of type T in the order of all is returned.
     */
    private inline fun <reified T : View> find(v: View, test: (T) -> Boolean = { true }): T? = all(v).filterIsInstance<T>().firstOrNull(test)

    /**
     * Built lazily on the first meTab call. JUnit makes a fresh test instance for each method, so
     * each test gets its own host activity, already taken through setup to the resumed state.
     */
    private val host by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup() }

    /**
     * commitNow attaches the fragment synchronously, so its views and mViewBinding are ready when
     * this returns.
     */
    private fun meTab() = UserFragment().also { host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }

    /**
     * Every adapter item must be a VideoInfo; any other item type fails the cast.
     */
    private fun rows(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).items.map { (it as VideoInfo).id }

    @Test
    fun meTabLogsInThroughOneKeyPageAndRefreshesLastWatchedAfterAWatch() {
        var loginEvent = false
        // Registered before the click so a LoginEvent posted during login is caught.
        // observeForever has no lifecycle owner, so this observer stays registered for the rest of
        // the run.
        LiveEventBus.get(LoginEvent::class.java).observeForever { loginEvent = true }
        val me = meTab()
        val vb = me.mViewBinding
        assertEquals("点击登录", vb.tvName.text.toString())
        vb.tvName.performClick()
        // The login page is expected to be the newest Dialog shown after the name is clicked.
        val page = ShadowDialog.getLatestDialog()
        find<TextView>(page.window!!.decorView) { it.text == "本机号码一键登录" }!!.performClick()
        // llId becoming visible is the sign that the Me tab has re-rendered as logged in.
        waitUntil { vb.llId.visibility == View.VISIBLE }
        assertEquals(Config.mCurrAccount.nickName, vb.tvName.text.toString())
        assertEquals("ID：${Config.mCurrAccount.userId}", vb.tvId.text.toString())
        // A single assertion covers both results: the LoginEvent was posted, and the login page
        // has closed.
        assertTrue(loginEvent && !page.isShowing)

        // The first RecyclerView inside flWatchHistory is taken as the last-watched strip.
        val strip = find<RecyclerView>(vb.flWatchHistory)!!
        // This coroutine runs on Dispatchers.Main, which under Robolectric is the main looper. It
        // only executes when the waitUntil below idles that looper.
        GlobalScope.launch(Dispatchers.Main) { VideoRepository().markWatch(VideoInfo(id = 2, num = 3)) }
        // Waiting for the server to list the watch keeps the refresh below from racing the mark
        // call.
        waitUntil { ids(api { RetrofitManager.apiService.getWatchHistoryList(1, 10) }).isNotEmpty() }
        // Pausing and resuming the host resumes the Me tab again. The test expects the strip to
        // reload there and show video 2.
        host.pause().resume()
        waitUntil { rows(strip) == listOf(2) }
    }

    @Test
    fun nicknameChangeReachesServerAndMeTab() {
        login("13800000002")
        val me = meTab()
        // The account screen is built while the Me tab is still attached, so one nickname change
        // can be checked on both.
        val a = Robolectric.buildActivity(AccountSecurityActivity::class.java).setup().get()
        a.mViewBinding.tvNickname.performClick()
        // The nickname dialog is expected to be an AppCompat AlertDialog; a platform dialog would
        // fail this cast.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        find<EditText>(dialog.window!!.decorView)!!.setText("小梨")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The server is polled until it reports the new nickname, so the view assertions below run
        // after the update has gone through.
        waitUntil { api { RetrofitManager.apiService.getUserInfo() }!!.nickName == "小梨" }
        assertEquals("小梨", a.mViewBinding.tvNickname.text.toString())
        // The Me tab was not paused or resumed after the change, yet it is expected to show the
        // new name.
        assertEquals("小梨", me.mViewBinding.tvName.text.toString())
    }

    @Test
    fun chosenSpeedIsSavedHighlightedAndPosted() {
        var posted = false
        LiveEventBus.get(SpeedEvent::class.java).observeForever { posted = true }
        val vb = Robolectric.buildActivity(SetPlaySpeedActivity::class.java).setup().get().mViewBinding
        vb.tv150.performClick()
        // SpeedEvent being posted marks the end of the click's work, so the saved speed can be
        // read next.
        waitUntil { posted }
        assertEquals(1.5f, Config.mDefaultPlaySpeed)
        assertTrue(vb.tv150.isSelected && !vb.tv100.isSelected)
        // A freshly built screen shows 1.5 as selected as well, so the highlight comes from the
        // saved speed rather than from the first screen's view state.
        assertTrue(Robolectric.buildActivity(SetPlaySpeedActivity::class.java).setup().get().mViewBinding.tv150.isSelected)
    }

    @Test
    fun inviteCodesShowAndOnlyUnusedOnesAreCopied() {
        login("13800000004")
        // At least three codes are expected, because indexes 0 to 2 are read below.
        val codes: List<InviteCode> = api { RetrofitManager.apiService.getDeriveInviteCode() }!!
        // The first code is marked as used on the server itself, before the VIP screen loads, so
        // the dialog must show one used code and two unused ones.
        Stands.api.setInviteCodeUsed(codes[0].code)
        val c = Robolectric.buildActivity(VipBenefitsActivity::class.java).setup()
        val a = c.get()
        a.mViewBinding.tvGenInviteCode.performClick()
        // The dialog fragment is found by its tag. The check waits until its view has been
        // created, not just until the fragment has been added.
        waitUntil { a.supportFragmentManager.findFragmentByTag("invite_code_dialog")?.view != null }
        val v = a.supportFragmentManager.findFragmentByTag("invite_code_dialog")!!.requireView()
        assertEquals(codes[1].code, v.findViewById<TextView>(R.id.tvCode2).text.toString())
        assertEquals("已激活", v.findViewById<TextView>(R.id.tvCode1State).text.toString())
        assertEquals("待使用", v.findViewById<TextView>(R.id.tvCode3State).text.toString())
        // the dialog is as wide as the screen less the layout's 32dp margins
        assertEquals(v.resources.displayMetrics.run { widthPixels - (64 * density).toInt() }, v.findViewById<View>(R.id.contentView).width)
        // Only unused codes are expected on the clipboard, joined by "、". For example, with codes
        // A, B and C where A is used, the clip reads "B、C".
        v.findViewById<View>(R.id.tvCopyCode).performClick()
        val clip = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("${codes[1].code}、${codes[2].code}", clip.getItemAt(0).text.toString())

        // a rotation keeps the one dialog; once it is closed, a rotation opens none
        val dialogs = { c.get().supportFragmentManager.fragments.filter { it.tag == "invite_code_dialog" } }
        // recreate saves and restores the activity, and the FragmentManager rebuilds the dialog
        // fragment from saved state.
        c.recreate()
        // Idling runs the fragment transactions that the restore posts, so the count below sees
        // the restored dialog.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dialogs().size)
        dialogs()[0].requireView().findViewById<View>(R.id.ivClose).performClick()
        // Closing removes the fragment asynchronously, so the test waits before recreating again.
        waitUntil { dialogs().isEmpty() }
        c.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, dialogs().size)
    }

    @Test
    fun logoutNeedsTheConfirmAndReturnsToVisitor() {
        login("13800000005")
        var loggedOut = false
        LiveEventBus.get(LogoutEvent::class.java).observeForever { loggedOut = true }
        val vb = Robolectric.buildActivity(SettingActivity::class.java).setup().get().mViewBinding
        vb.tvLogout.performClick()
        // ShadowAlertDialog tracks platform android.app.AlertDialog instances, so the logout
        // confirmation is expected to be one. Pressing the negative button must leave the user
        // logged in.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertFalse(Config.mCurrAccount is VisitorAccount)
        vb.tvLogout.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // LogoutEvent is the signal that the logout has completed, so the account and row checks
        // run after it.
        waitUntil { loggedOut }
        assertTrue(Config.mCurrAccount is VisitorAccount)
        // For a visitor the logout row is hidden, the same state checked at the start of the
        // settings test.
        assertEquals(View.GONE, vb.tvLogout.visibility)
    }

    @Test
    fun emptyFeedbackIsRefusedAndAFilledOneReachesTheServer() {
        // The count is taken first, so the check below does not depend on feedback sent earlier in
        // the run.
        val before = Stands.api.feedbacks().size
        val a = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // The description is only whitespace. The refusal shows up in the final count, which may
        // grow by exactly one.
        a.mViewBinding.etDesc.setText("   ")
        a.mViewBinding.tvSubmit.performClick()
        // Selecting rbType2 is expected to send type 2 with the second submit.
        a.mViewBinding.rbType2.isChecked = true
        a.mViewBinding.etDesc.setText("播放卡顿")
        a.mViewBinding.tvSubmit.performClick()
        // The activity finishing is taken as the sign that the filled submit succeeded.
        waitUntil { a.isFinishing }
        val sent = Stands.api.feedbacks()
        assertEquals(before + 1, sent.size)
        // Comparing a pair checks content and type in one assertion, so a failure shows both
        // values.
        assertEquals("播放卡顿" to 2, sent.last().content() to sent.last().type())
    }

    @Test
    fun watchHistoryListsWatchedVideosTogglesFollowAndOpensThePlayer() {
        login("13800000007")
        // Going by the extras asserted below, this marks video 3 as watched at episode 4.
        api { RetrofitManager.apiService.markWatch(3, 4) }
        val a = Robolectric.buildActivity(WatchHistoryActivity::class.java).setup().get()
        val rv = find<RecyclerView>(a.mRefreshLayout)!!
        // Row 0 has a view holder only once the list has loaded and been laid out.
        waitUntil { rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_follow).performClick()
        // Following is checked on the server, so this proves the tap reached it.
        waitUntil { ids(api { RetrofitManager.apiService.getFollowingList(1, 20) }) == listOf(3) }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity returns the newest started intent and removes it from the shadow's
        // queue.
        val next = shadowOf(a).nextStartedActivity
        assertEquals(DetailPlayVideoActivity::class.java.name, next.component!!.className)
        // Both extras default to 0, so a missing extra cannot pass as 3 or 4.
        assertEquals(3 to 4, next.getIntExtra("VIDEO_ID", 0) to next.getIntExtra("EPISODE_NUM", 0))
    }

    @Test
    fun visitorHistoryKeepsEachWatchedVideoAtItsEpisode() {
        // Setting a VisitorAccount makes the repository act for a guest instead of the account
        // left by an earlier login.
        Config.mCurrAccount = VisitorAccount()
        var done = false
        // Both marks run in one coroutine, in order, on the main looper. done is set only after
        // the second mark returns.
        GlobalScope.launch(Dispatchers.Main) {
            VideoRepository().run { markWatch(VideoInfo(id = 2, num = 4)); markWatch(VideoInfo(id = 3, num = 6)) }
            done = true
        }
        waitUntil { done }
        // Here the repository's own list is read, not the API directly, so this shows what the
        // visitor path stores.
        val list = api { VideoRepository().getWatchHistoryList() }!!.list!!
        // Comparing maps ignores order. Each video must appear with its own episode, 2 with 4 and
        // 3 with 6.
        assertEquals(mapOf(2 to 4, 3 to 6), list.associate { it.id to it.num })
    }

    @Test
    fun likeAndFollowingGridsShowTheUsersVideos() {
        login("13800000008")
        api { RetrofitManager.apiService.markLike(5, 1) }
        api { RetrofitManager.apiService.markFollow(6, 1) }
        // Each screen is paired with the video id it should list: liked video 5 and followed video
        // 6.
        for ((cls, id) in listOf(LikeVideoActivity::class.java to 5, FollowingActivity::class.java to 6)) {
            val c = Robolectric.buildActivity(cls).setup()
            // On round 0 the freshly set-up controller is used; on round 1 the screen is recreated
            // first.
            repeat(2) { time ->
                // the second time after a rotation has recreated the screen: still one grid
                val a = (if (time == 0) c else c.recreate()).get()
                // The RecyclerView is chosen by having exactly one item, since the screen may hold
                // other lists.
                waitUntil { find<RecyclerView>(a.window.decorView) { it.adapter?.itemCount == 1 } != null }
                val rv = find<RecyclerView>(a.window.decorView) { it.adapter?.itemCount == 1 }!!
                assertEquals(listOf(id), rows(rv))
                // single() fails if the recreation left zero or two grid fragments.
                val grid = a.supportFragmentManager.fragments.filterIsInstance<BaseVideoGridListFragment>().single()
                // Only the like grid is checked for its load callback.
                if (grid is LikeVideoFragment) {
                    // a refresh reports its end once
                    var ends = 0
                    grid.loadData(false) { ends++ }
                    // ends counts the callbacks made by the time the first one has been seen.
                    waitUntil { ends > 0 }
                    assertEquals(1, ends)
                }
            }
        }
    }

    @Test
    fun settingsAccountRowTeenagerHintAndAboutPages() {
        // No login has happened in this test, so the settings screen opens in the visitor state.
        val visitor = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val visitorSettings = visitor.get()
        assertEquals(View.GONE, visitorSettings.mViewBinding.tvLogout.visibility)
        visitorSettings.mViewBinding.flTeenager.performClick()
        // The teenager hint is expected to be a PopupWindow, and the application shadow records
        // the latest one shown.
        val hint = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(hint.isShowing)
        // idleFor moves the looper clock forward 2.1 seconds and runs everything due in that time,
        // which includes the hint's dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertFalse(hint.isShowing)
        // leaving the screen within the two seconds takes the hint along
        visitorSettings.mViewBinding.flTeenager.performClick()
        val leftHint = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // Destroying the screen while the second hint shows checks that the hint is dismissed
        // along with the screen, not left attached.
        visitor.pause().stop().destroy()
        assertFalse(leftHint.isShowing)

        login("13800000009")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.mViewBinding.flAccount.performClick()
        // Once logged in, the account row opens AccountSecurityActivity.
        assertEquals(AccountSecurityActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        // Review mode is turned on so the about screen hides the shared information list.
        Config.isMarketCheckingMode = true
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals(View.GONE, about.mViewBinding.flShareInformationList.visibility)
        about.mViewBinding.flUserRule.performClick()
        // The user rule page is opened with a local asset URL passed in EXTRA_URL.
        assertEquals("file:///android_asset/user_rule.html", shadowOf(about).nextStartedActivity.getStringExtra("EXTRA_URL"))
        about.mViewBinding.flAppIpc.performClick()
        assertEquals(AppIpcActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
        // AppIpcActivity is built directly, because the intent started at 290 is only recorded and
        // not launched.
        val ipc = Robolectric.buildActivity(AppIpcActivity::class.java).setup().get()
        ipc.mViewBinding.tvAppIpc.performClick()
        assertEquals(WebActivity::class.java.name, shadowOf(ipc).nextStartedActivity.component!!.className)
    }
}
