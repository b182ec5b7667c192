package com.zenmerel.zenmerel.main;

import android.view.KeyEvent;
import android.view.View;

public final class LaunchClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Held as KeyEvent.Callback so one field can carry either a LaunchActivity or a
     * HomeBottomTabWidget.
     */
    public final KeyEvent.Callback target;

    public LaunchClickListener(KeyEvent.Callback callback, int i) {
        this.action = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        KeyEvent.Callback callback = this.target;
        // Actions 0 to 3 need a LaunchActivity target; any other value needs a
        // HomeBottomTabWidget, or the cast throws.
        switch (i) {
            case 0:
                LaunchActivity.openUserAgreement((LaunchActivity) callback, view);
                return;
            case 1:
                LaunchActivity.openPrivacyPolicy((LaunchActivity) callback, view);
                return;
            case 2:
                LaunchActivity.agreeUserAgreement((LaunchActivity) callback, view);
                return;
            case 3:
                LaunchActivity.cancelAgreement((LaunchActivity) callback, view);
                return;
            default:
                HomeBottomTabWidget.onTabClicked((HomeBottomTabWidget) callback, view);
                return;
        }
    }
}
