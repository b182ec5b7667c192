/*
 * Serves one fragment as both a swipe-refresh listener and an activity-result callback; with no
 * action code, the interface method that runs decides the handler.
 */
package com.zenmerel.zenmerel.video.fragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenmerel.core.base.BaseFragment;

/**
 * 视频列表下拉刷新及详情页返回结果监听器
 */
public final class DetailPlayVideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    public final BaseFragment owner;

    public DetailPlayVideoRefreshListener(BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        // The owner must be a BaseVideoGridListFragment here, or the cast throws.
        BaseVideoGridListFragment.reloadData((BaseVideoGridListFragment) this.owner);
    }

    @Override
    public final void onActivityResult(Object result) {
        // The raw callback receives Object, so both owner and result are cast; the owner must be a
        // DetailPlayVideoFragment.
        DetailPlayVideoFragment.onVideoDetailResult((DetailPlayVideoFragment) this.owner, (ActivityResult) result);
    }
}
