/*
 * Click listener reused by three activities. It stores the activity as a BaseBindingActivity and
 * casts it back according to the action code before calling that activity's static handler.
 */
package com.zenmerel.zenmerel.profile.activity;

import android.view.View;

import com.zenmerel.core.base.BaseBindingActivity;

public final class ActivityNavClickListener implements View.OnClickListener {
    public final int action;
    public final BaseBindingActivity activity;

    public ActivityNavClickListener(BaseBindingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 needs an AppIpcActivity, 1 a FeedbackActivity, and anything else a SettingActivity. A
        // mismatched pairing throws ClassCastException.
        switch (this.action) {
            case 0:
                AppIpcActivity.onBeianClick((AppIpcActivity) this.activity, view);
                return;
            case 1:
                FeedbackActivity.onSubmitClick((FeedbackActivity) this.activity, view);
                return;
            default:
                SettingActivity.handleClick((SettingActivity) this.activity, view);
                return;
        }
    }
}
