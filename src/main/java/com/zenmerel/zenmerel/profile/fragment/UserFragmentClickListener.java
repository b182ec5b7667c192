/*
 * Routes a view click to one of nine static UserFragment handlers, picked by the action code fixed
 * at construction, and passes the owning fragment and the clicked view through.
 */
package com.zenmerel.zenmerel.profile.fragment;

import android.view.View;

/**
 * 个人中心页点击监听器
 */
public final class UserFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final UserFragment owner;

    public UserFragmentClickListener(UserFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 7 map in order to settings, watch history, liked videos, following, play
        // speed, visitor, feedback and service; any other value opens the VIP benefits handler.
        switch (this.action) {
            case 0:
                UserFragment.openSettings(this.owner, view);
                return;
            case 1:
                UserFragment.openWatchHistory(this.owner, view);
                return;
            case 2:
                UserFragment.openLikeVideos(this.owner, view);
                return;
            case 3:
                UserFragment.openFollowing(this.owner, view);
                return;
            case 4:
                UserFragment.openPlaySpeed(this.owner, view);
                return;
            case 5:
                UserFragment.onVisitorClick(this.owner, view);
                return;
            case 6:
                UserFragment.onFeedbackClick(this.owner, view);
                return;
            case 7:
                UserFragment.onServiceClick(this.owner, view);
                return;
            default:
                UserFragment.openVipBenefits(this.owner, view);
                return;
        }
    }
}
