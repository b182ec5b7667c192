package com.zenmerel.zenmerel.home;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;

/**
 * Shared child-click listener for the recommend adapter. Action 0 opens item detail, any other
 * value toggles playback; the position is passed through unchanged.
 */
public final class RecommendItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final int action;
    public final RecommendVideoFragment fragment;

    public RecommendItemChildClickListener(RecommendVideoFragment recommendVideoFragment, int i) {
        this.action = i;
        this.fragment = recommendVideoFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int i2 = this.action;
        RecommendVideoFragment recommendVideoFragment = this.fragment;
        switch (i2) {
            case 0:
                RecommendVideoFragment.onDetailItemClick(recommendVideoFragment, baseQuickAdapter, view, i);
                return;
            default:
                RecommendVideoFragment.onPlayToggleClick(recommendVideoFragment, baseQuickAdapter, view, i);
                return;
        }
    }
}
