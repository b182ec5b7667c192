/*
 * Routes a click on TheaterFragment to one of three static handlers chosen by the action code,
 * passing the fragment and the view.
 */
package com.zenmerel.zenmerel.theater.fragment;

import android.view.View;

/**
 * 追剧页点击监听器
 */
public final class TheaterFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final TheaterFragment owner;

    public TheaterFragmentClickListener(TheaterFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // 0 opens search and 1 hides the last-watched view; any other value opens the last-watched
        // video.
        switch (this.action) {
            case 0:
                TheaterFragment.openSearch(this.owner, view);
                return;
            case 1:
                TheaterFragment.hideLastWatchedView(this.owner, view);
                return;
            default:
                TheaterFragment.openLastWatchedVideo(this.owner, view);
                return;
        }
    }
}
