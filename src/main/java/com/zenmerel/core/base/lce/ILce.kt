package com.zenmerel.core.base.lce

import android.view.View

/**
 * Loading / content / error states of a page: each call shows one state view and hides the others.
 */
interface ILce {
    fun startLoading()

    fun loadFinished()

    fun showLoadErrorView(tip: String = "", refreshCallback: () -> Unit)

    fun showBadNetworkView(listener: View.OnClickListener)

    fun showNoContentView(tip: String)
}
