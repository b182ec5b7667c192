package com.zenmerel.zenmerel.profile.activity;

import android.view.View;

import com.zenmerel.core.base.BaseBindingActivity;

public final class ActivityNavClickListener implements View.OnClickListener {
    public final int action;
    public final BaseBindingActivity activity;

    public ActivityNavClickListener(BaseBindingActivity baseBindingActivity, int i) {
        this.action = i;
        this.activity = baseBindingActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BaseBindingActivity baseBindingActivity = this.activity;
        // The action fixes which activity type the field must hold: 0 AppIpcActivity, 1
        // FeedbackActivity, anything else SettingActivity. A mismatch throws ClassCastException.
        switch (i) {
            case 0:
                AppIpcActivity.onBeianClick((AppIpcActivity) baseBindingActivity, view);
                return;
            case 1:
                FeedbackActivity.onSubmitClick((FeedbackActivity) baseBindingActivity, view);
                return;
            default:
                SettingActivity.handleClick((SettingActivity) baseBindingActivity, view);
                return;
        }
    }
}
