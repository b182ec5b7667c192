/*
 * Sends a click to one of three static handlers on BaseActivity, chosen by the action code fixed
 * at construction: 0 means retry, 1 means back, and any other value means refresh.
 */
package com.zenmerel.core.base;

import android.view.View;

public final class BaseActivityClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int action;

    public BaseActivityClickListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                BaseActivity.onRetryClick(activity, v);
                break;
            case 1:
                BaseActivity.onBackButtonClick(activity, v);
                break;
            // Any code other than 0 or 1, including negative ones, ends up here.
            default:
                BaseActivity.onRefreshClick(activity, v);
                break;

        }
    }
}
