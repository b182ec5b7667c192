/*
 * Click listener for AboutUsActivity that forwards the clicked view to one of five static
 * handlers, selected by an action code fixed at construction.
 */
package com.zenmerel.zenmerel.profile.activity;

import android.view.View;

public final class AboutUsClickListener implements View.OnClickListener {
    public final int action;
    public final AboutUsActivity activity;

    public AboutUsClickListener(AboutUsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 is user policy, 1 user rule, 2 shared info and 3 collected info; every other value
        // calls openAppIpc.
        switch (this.action) {
            case 0:
                AboutUsActivity.onUserPolicyClick(this.activity, view);
                return;
            case 1:
                AboutUsActivity.onUserRuleClick(this.activity, view);
                return;
            case 2:
                AboutUsActivity.onShareInfoClick(this.activity, view);
                return;
            case 3:
                AboutUsActivity.onCollectInfoClick(this.activity, view);
                return;
            default:
                AboutUsActivity.openAppIpc(this.activity, view);
                return;
        }
    }
}
