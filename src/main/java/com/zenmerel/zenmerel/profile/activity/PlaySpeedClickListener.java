/*
 * Click listener for the playback speed screen. Each instance carries an action code and, on
 * click, calls the SetPlaySpeedActivity handler for one speed option.
 */
package com.zenmerel.zenmerel.profile.activity;

import android.view.View;

public final class PlaySpeedClickListener implements View.OnClickListener {
    public final int action;
    public final SetPlaySpeedActivity activity;

    public PlaySpeedClickListener(SetPlaySpeedActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and 2 call selectSpeed075, selectSpeed100 and selectSpeed150; any other code
        // falls through to selectSpeed200.
        switch (this.action) {
            case 0:
                SetPlaySpeedActivity.selectSpeed075(this.activity, view);
                return;
            case 1:
                SetPlaySpeedActivity.selectSpeed100(this.activity, view);
                return;
            case 2:
                SetPlaySpeedActivity.selectSpeed150(this.activity, view);
                return;
            default:
                SetPlaySpeedActivity.selectSpeed200(this.activity, view);
                return;
        }
    }
}
