package com.zenmerel.zenmerel.main;

import com.zenmerel.core.base.BaseBindingActivity;

public final class LaunchRunnable implements Runnable {
    public final int action;
    public final BaseBindingActivity activity;

    public LaunchRunnable(BaseBindingActivity baseBindingActivity, int i) {
        this.action = i;
        this.activity = baseBindingActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        BaseBindingActivity baseBindingActivity = this.activity;
        // Action 0 expects a MainActivity and resets its double-back-to-quit state; any other
        // value expects a LaunchActivity and moves to the next page.
        switch (i) {
            case 0:
                MainActivity.resetDoubleBackQuit((MainActivity) baseBindingActivity);
                return;
            default:
                LaunchActivity.gotoNextPage((LaunchActivity) baseBindingActivity);
                return;
        }
    }
}
