/*
 * Drives a minimal BaseActivity through every lce state in turn and checks, after each, which of
 * the four state views is visible and what its buttons call. PageActivity counts initData and
 * failedToRefreshData calls. shown lists the visible state views in a fixed order, so one list
 * comparison covers all four.
 */
package com.zenmerel.core.base.lce

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.zenmerel.core.R
import com.zenmerel.core.base.BaseActivity
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * BaseActivity's lce overlay: one state view at a time, retry, refresh and back wired.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class LceStateTest {

    class PageActivity : BaseActivity() {
        var loads = 0
        var refreshes = 0
        override fun getLayoutView() = View(this)
        override fun showActionTitle() = true
        override fun initView() {}
        override fun initData() { loads++ }
        override fun failedToRefreshData() { refreshes++ }
    }

    private fun shown(a: PageActivity) = listOf(R.id.loading, R.id.badNetworkView, R.id.loadErrorView, R.id.noContentView)
        .filter { a.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun showsOneStateAndWiresRetryRefreshAndBack() {
        val a = Robolectric.buildActivity(PageActivity::class.java).setup().get()
        assertEquals(listOf<Int>(), shown(a))
        a.startLoading()
        assertEquals(listOf(R.id.loading), shown(a))

        // A failed Result carrying an IOException selects the bad-network view.
        a.setDataStatus(MutableLiveData(Result.failure<String>(IOException()))) {}
        assertEquals(listOf(R.id.badNetworkView), shown(a))
        a.findViewById<View>(R.id.badNetworkView).performClick()
        // Two: one initData from setup and one from tapping the bad-network view.
        assertEquals(2, a.loads)

        a.showLoadErrorView("出错了") {}
        assertEquals(listOf(R.id.loadErrorView), shown(a))
        assertEquals("出错了", a.findViewById<TextView>(R.id.tv_network_error).text.toString())
        a.findViewById<View>(R.id.tv_refresh).performClick()
        // The error view's refresh button calls failedToRefreshData, not initData.
        assertEquals(1, a.refreshes)

        // An empty message still shows the no-content view.
        a.showNoContentView("")
        assertEquals(listOf(R.id.noContentView), shown(a))
        // loadFinished hides whichever state view is showing.
        a.loadFinished()
        assertEquals(listOf<Int>(), shown(a))

        a.findViewById<View>(R.id.tv_back).performClick()
        assertTrue(a.isFinishing)
    }
}
