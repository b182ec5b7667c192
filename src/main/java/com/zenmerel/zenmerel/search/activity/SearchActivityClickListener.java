/*
 * Routes a click on SearchActivity to one of two static handlers, passing the activity and the
 * clicked view.
 */
package com.zenmerel.zenmerel.search.activity;

import android.view.View;

/**
 * 搜索页点击监听器
 */
public final class SearchActivityClickListener implements View.OnClickListener {
    public final int action;
    public final SearchActivity owner;

    public SearchActivityClickListener(SearchActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 runs the search handler; any other value runs the back handler.
        switch (this.action) {
            case 0:
                SearchActivity.onSearchClick(this.owner, view);
                return;
            default:
                SearchActivity.onBackClick(this.owner, view);
                return;
        }
    }
}
