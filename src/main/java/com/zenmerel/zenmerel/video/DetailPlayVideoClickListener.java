/*
 * Routes a click on DetailPlayVideoActivity: action 0 goes to the speed handler and any other
 * value to the back handler, with the activity and view passed through.
 */
package com.zenmerel.zenmerel.video;

import android.view.View;

/**
 * 播放页点击监听器
 */
public final class DetailPlayVideoClickListener implements View.OnClickListener {
    public final int action;
    public final DetailPlayVideoActivity owner;

    public DetailPlayVideoClickListener(DetailPlayVideoActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DetailPlayVideoActivity.onSpeedClicked(this.owner, view);
                return;
            default:
                DetailPlayVideoActivity.onBackClicked(this.owner, view);
                return;
        }
    }
}
