/*
 * Routes a click on VideoDetailActivity to one of three static handlers chosen by the action code,
 * passing the activity and the view.
 */
package com.zenmerel.zenmerel.theater.activity;

import android.view.View;

/**
 * 视频详情页点击监听器
 */
public final class VideoDetailClickListener implements View.OnClickListener {
    public final int action;
    public final VideoDetailActivity owner;

    public VideoDetailClickListener(VideoDetailActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // 0 is back and 1 is collect; any other value continues playback.
        switch (this.action) {
            case 0:
                VideoDetailActivity.onBackClick(this.owner, view);
                return;
            case 1:
                VideoDetailActivity.onCollectClick(this.owner, view);
                return;
            default:
                VideoDetailActivity.onContinuePlayingClick(this.owner, view);
                return;
        }
    }
}
