/*
 * Click listener for HomeFragment that forwards the clicked view to one of two static handlers,
 * picked by action.
 */
package com.zenmerel.zenmerel.home;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the tab handler; every other value, such as 1, goes to the search
        // handler.
        switch (this.action) {
            case 0:
                HomeFragment.onTabClicked(this.fragment, view);
                return;
            default:
                HomeFragment.onSearchClicked(this.fragment, view);
                return;
        }
    }
}
