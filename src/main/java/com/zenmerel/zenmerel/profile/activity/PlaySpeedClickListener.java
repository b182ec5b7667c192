package com.zenmerel.zenmerel.profile.activity;

import android.view.View;

public final class PlaySpeedClickListener implements View.OnClickListener {
    public final int action;
    public final SetPlaySpeedActivity activity;

    public PlaySpeedClickListener(SetPlaySpeedActivity setPlaySpeedActivity, int i) {
        this.action = i;
        this.activity = setPlaySpeedActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SetPlaySpeedActivity setPlaySpeedActivity = this.activity;
        // Actions 0, 1 and 2 call the handlers named for 0.75, 1.00 and 1.50; any other value
        // falls through to selectSpeed200.
        switch (i) {
            case 0:
                SetPlaySpeedActivity.selectSpeed075(setPlaySpeedActivity, view);
                return;
            case 1:
                SetPlaySpeedActivity.selectSpeed100(setPlaySpeedActivity, view);
                return;
            case 2:
                SetPlaySpeedActivity.selectSpeed150(setPlaySpeedActivity, view);
                return;
            default:
                SetPlaySpeedActivity.selectSpeed200(setPlaySpeedActivity, view);
                return;
        }
    }
}
