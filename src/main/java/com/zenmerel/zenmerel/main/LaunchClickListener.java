/*
 * Click listener shared by LaunchActivity and HomeBottomTabWidget. The target is held as a
 * KeyEvent.Callback, which both an Activity and a View implement, and is cast back according to
 * the action code when a click arrives.
 */
package com.zenmerel.zenmerel.main;

import android.view.KeyEvent;
import android.view.View;

public final class LaunchClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public LaunchClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 require a LaunchActivity target for user agreement, privacy policy, agree
        // and cancel. Any other code requires a HomeBottomTabWidget, otherwise the cast throws
        // ClassCastException.
        switch (this.action) {
            case 0:
                LaunchActivity.openUserAgreement((LaunchActivity) this.target, view);
                return;
            case 1:
                LaunchActivity.openPrivacyPolicy((LaunchActivity) this.target, view);
                return;
            case 2:
                LaunchActivity.agreeUserAgreement((LaunchActivity) this.target, view);
                return;
            case 3:
                LaunchActivity.cancelAgreement((LaunchActivity) this.target, view);
                return;
            default:
                HomeBottomTabWidget.onTabClicked((HomeBottomTabWidget) this.target, view);
                return;
        }
    }
}
