package com.zenmerel.zenmerel.video

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenmerel.model.netbean.ApiResponse
import com.zenmerel.model.netbean.Verify
import com.zenmerel.network.RetrofitManager
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.video.fragment.BasePlayVideoFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Steps shared by the home-tab and detail-player tests.

/** Advances the main looper by ms while the network and player threads run alongside. */
fun idle(ms: Long) {
    for (t in 0 until ms step 50) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

fun waitFor(what: String, cond: () -> Boolean) {
    repeat(300) { if (cond()) return; idle(50) }
    fail("timed out: $what")
}

fun <T> ApiResponse<T>.ok(): T & Any = (this as ApiResponse.Success).data!!

/** Logs in through the API stand-in as the app does, making that account the current one. */
fun login(mobile: String) {
    Config.mCurrAccount = runBlocking { RetrofitManager.apiService.verifyMsg(Verify(mobile = mobile)) }.ok()
}

/** The item view of a player pager's page, once laid out. */
fun pageOf(fragment: BasePlayVideoFragment, index: Int): View {
    val pages = fragment.viewPager.getChildAt(0) as RecyclerView
    waitFor("page $index") { pages.findViewHolderForAdapterPosition(index) != null }
    return pages.findViewHolderForAdapterPosition(index)!!.itemView
}
