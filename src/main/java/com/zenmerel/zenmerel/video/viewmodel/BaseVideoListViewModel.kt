/*
 * Shared paging state for video list view models: page starts at 1, no maximum.
 */
package com.zenmerel.zenmerel.video.viewmodel

import com.zenmerel.core.base.BaseViewModel

open class BaseVideoListViewModel : BaseViewModel() {
    var mPage: Int = 1
    var mMaxPage: Int = Int.MAX_VALUE
}
