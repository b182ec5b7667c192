package com.zenmerel.zenmerel.profile.activity;

import android.view.View;

public final class AboutUsClickListener implements View.OnClickListener {
    public final int action;
    public final AboutUsActivity activity;

    public AboutUsClickListener(AboutUsActivity aboutUsActivity, int i) {
        this.action = i;
        this.activity = aboutUsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AboutUsActivity aboutUsActivity = this.activity;
        // Actions 0 to 3 open the user policy, user rules, shared info and collected info
        // handlers; every other value goes to openAppIpc.
        switch (i) {
            case 0:
                AboutUsActivity.onUserPolicyClick(aboutUsActivity, view);
                return;
            case 1:
                AboutUsActivity.onUserRuleClick(aboutUsActivity, view);
                return;
            case 2:
                AboutUsActivity.onShareInfoClick(aboutUsActivity, view);
                return;
            case 3:
                AboutUsActivity.onCollectInfoClick(aboutUsActivity, view);
                return;
            default:
                AboutUsActivity.openAppIpc(aboutUsActivity, view);
                return;
        }
    }
}
