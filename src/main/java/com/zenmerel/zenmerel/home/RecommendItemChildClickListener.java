/*
 * Item-child click listener for a BaseQuickAdapter list in RecommendVideoFragment. It passes the
 * adapter, the clicked child view and the item position to a static handler chosen by action.
 */
package com.zenmerel.zenmerel.home;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class RecommendItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final int action;
    public final RecommendVideoFragment fragment;

    public RecommendItemChildClickListener(RecommendVideoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 0 goes to the detail handler and anything else to the play-toggle handler. The position
        // is forwarded unchanged.
        switch (this.action) {
            case 0:
                RecommendVideoFragment.onDetailItemClick(this.fragment, adapter, view, position);
                return;
            default:
                RecommendVideoFragment.onPlayToggleClick(this.fragment, adapter, view, position);
                return;
        }
    }
}
