/*
 * Runnable whose action code picks which activity callback to run when it is posted. 0 resets
 * MainActivity's double-back quit state, and anything else moves LaunchActivity to its next page.
 */
package com.zenmerel.zenmerel.main;

import com.zenmerel.core.base.BaseBindingActivity;

public final class LaunchRunnable implements Runnable {
    public final int action;
    /**
     * Held as the common base type; run casts it to the subclass the action code expects.
     */
    public final BaseBindingActivity activity;

    public LaunchRunnable(BaseBindingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                MainActivity.resetDoubleBackQuit((MainActivity) this.activity);
                return;
            default:
                LaunchActivity.gotoNextPage((LaunchActivity) this.activity);
                return;
        }
    }
}
