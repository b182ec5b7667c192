/*
 * Extends the setup hooks with a method that builds and returns a fragment's content view.
 */
package com.zenmerel.core.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface BaseFragmentInit: BaseInit {
    fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View
}
