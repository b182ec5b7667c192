package com.zenmerel.zenmerel.home;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int i) {
        this.action = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        HomeFragment homeFragment = this.fragment;
        // Action 0 handles tab clicks; every other value, not only 1, goes to the search handler.
        switch (i) {
            case 0:
                HomeFragment.onTabClicked(homeFragment, view);
                return;
            default:
                HomeFragment.onSearchClicked(homeFragment, view);
                return;
        }
    }
}
