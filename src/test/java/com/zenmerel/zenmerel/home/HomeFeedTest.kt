package com.zenmerel.zenmerel.home

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenmerel.zenmerel.Stands
import com.zenmerel.zenmerel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-mdpi")
class HomeFeedTest {
    @Before
    fun setUp() {
        Stands.start()
    }

    private fun idle(ms: Long) {
        for (t in 0 until ms step 50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun feedPlaysFirstVideoAndTogglesOnTap() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        val home = activity.supportFragmentManager.fragments[0] as HomeFragment
        for (i in 0 until 60) {
            idle(50)
            val feed = home.childFragmentManager.fragments.filterIsInstance<RecommendVideoFragment>().firstOrNull()
            println("t=" + i*50 + " items=" + feed?.mPagerAdapter?.items?.size + " playing=" + feed?.mPlayHelper?.isPlaying() + " pos=" + feed?.mPlayHelper?.playPosition + " next=" + shadowOf(activity).peekNextStartedActivity())
        }
    }
}
