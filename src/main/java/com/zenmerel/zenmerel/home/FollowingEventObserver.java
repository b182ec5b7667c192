/*
 * Routes androidx lifecycle Observer callbacks to one of three static handlers on
 * FollowingFragment. The handler is chosen by the action code given at construction, so one class
 * serves login, logout and follow events.
 */
package com.zenmerel.zenmerel.home;

import androidx.lifecycle.Observer;

import com.zenmerel.zenmerel.event.FollowEvent;
import com.zenmerel.zenmerel.event.LoginEvent;
import com.zenmerel.zenmerel.event.LogoutEvent;

public final class FollowingEventObserver implements Observer {
    public final int action;
    public final FollowingFragment fragment;

    public FollowingEventObserver(FollowingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object event) {
        // Code 0 casts the value to LoginEvent, 1 to LogoutEvent, and any other code to
        // FollowEvent. The observed type must match the code, or the cast throws
        // ClassCastException.
        switch (this.action) {
            case 0:
                FollowingFragment.onLoginEvent(this.fragment, (LoginEvent) event);
                return;
            case 1:
                FollowingFragment.onLogoutEvent(this.fragment, (LogoutEvent) event);
                return;
            default:
                FollowingFragment.onFollowEvent(this.fragment, (FollowEvent) event);
                return;
        }
    }
}
