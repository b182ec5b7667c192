package com.zenmerel.zenmerel.home;

import androidx.lifecycle.Observer;

import com.zenmerel.zenmerel.event.FollowEvent;
import com.zenmerel.zenmerel.event.LoginEvent;
import com.zenmerel.zenmerel.event.LogoutEvent;

/**
 * One observer class serves three event streams; the action chosen at construction picks the
 * handler.
 */
public final class FollowingEventObserver implements Observer {
    public final int action;
    public final FollowingFragment fragment;

    public FollowingEventObserver(FollowingFragment followingFragment, int i) {
        this.action = i;
        this.fragment = followingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.action;
        FollowingFragment followingFragment = this.fragment;
        // 0 handles LoginEvent, 1 LogoutEvent, any other value FollowEvent; registering on a
        // stream of the wrong type throws ClassCastException.
        switch (i) {
            case 0:
                FollowingFragment.onLoginEvent(followingFragment, (LoginEvent) obj);
                return;
            case 1:
                FollowingFragment.onLogoutEvent(followingFragment, (LogoutEvent) obj);
                return;
            default:
                FollowingFragment.onFollowEvent(followingFragment, (FollowEvent) obj);
                return;
        }
    }
}
