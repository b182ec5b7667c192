/*
 * Shows one of four optional state views of the lce layout and hides the rest, or hides them all;
 * each public call picks its view through show, then fills in the tip or click listener.
 */
package com.zenmerel.core.base.lce

import android.view.View
import android.widget.TextView
import com.zenmerel.core.R

/**
 * Switches between the state views of layout_lce. An empty tip keeps the text the layout has.
 */
class DefaultLceImpl(
    private val loading: View?,
    private val loadErrorView: View?,
    private val badNetworkView: View?,
    private val noContentView: View?
) : ILce {

    override fun startLoading() {
        show(loading)
    }

    override fun loadFinished() {
        show(null)
    }

    override fun showLoadErrorView(tip: String, refreshCallback: () -> Unit) {
        show(loadErrorView)
        // An empty tip leaves whatever text the view holds, which after an earlier call with a tip
        // is that tip, not the layout's.
        if (tip.isNotEmpty()) {
            loadErrorView?.findViewById<TextView>(R.id.tv_network_error)?.text = tip
        }
        loadErrorView?.findViewById<View>(R.id.tv_refresh)?.setOnClickListener { refreshCallback() }
    }

    override fun showBadNetworkView(listener: View.OnClickListener) {
        show(badNetworkView)
        badNetworkView?.setOnClickListener(listener)
    }

    override fun showNoContentView(tip: String) {
        show(noContentView)
        if (tip.isNotEmpty()) {
            noContentView?.findViewById<TextView>(R.id.noContentText)?.text = tip
        }
    }

    private fun show(view: View?) {
        for (stateView in listOf(loading, loadErrorView, badNetworkView, noContentView)) {
            // Compared by identity, so show(null) matches none and all four go GONE; null views
            // are skipped.
            stateView?.visibility = if (stateView === view) View.VISIBLE else View.GONE
        }
    }
}
