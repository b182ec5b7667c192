/*
 * Checks that the first showToast, called from a thread with no Looper, still shows its text, once
 * through an activity and once through a fragment.
 */
package com.zenmerel.core.util

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class ToastTest {

    /** Toast.kt keeps one toast for the whole app; each case starts before it is made. */
    private fun forgetSharedToast() =
        Class.forName("com.zenmerel.core.util.ToastKt").getDeclaredField("toast").run { isAccessible = true; set(null, null) }

    /**
     * Runs the block on a fresh thread, which has no Looper, and waits for it. Any error is
     * rethrown on the test thread. The main looper is then drained, so a toast posted there is
     * shown before the assertion.
     */
    private fun onWorkerThread(block: () -> Unit) {
        var error: Throwable? = null
        thread { try { block() } catch (e: Throwable) { error = e } }.join()
        error?.let { throw it }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFirstToastAskedForOnAThreadWithoutALooperShowsOnTheMainThread() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, null).commitNow() }

        forgetSharedToast()
        onWorkerThread { activity.showToast("清除完成") }
        assertEquals("清除完成", ShadowToast.getTextOfLatestToast())

        // Cleared again before the fragment case, so that call creates the toast anew rather than
        // reusing the activity's.
        forgetSharedToast()
        onWorkerThread { fragment.showToast("播放失败") }
        assertEquals("播放失败", ShadowToast.getTextOfLatestToast())
    }
}
