/*
 * Forwards an observed event to one of three static UserFragment handlers, picked by the action
 * code, and casts the event to the type that handler takes.
 */
package com.zenmerel.zenmerel.profile.fragment;

import androidx.lifecycle.Observer;

import com.zenmerel.zenmerel.event.AccountUpdateEvent;
import com.zenmerel.zenmerel.event.LoginEvent;
import com.zenmerel.zenmerel.event.LogoutEvent;

/**
 * 个人中心用户登录相关事件观察者
 */
public final class UserLoginEventObserver<T> implements Observer<T> {
    public final int action;
    public final UserFragment owner;

    public UserLoginEventObserver(UserFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T event) {
        // 0 expects an AccountUpdateEvent and 1 a LoginEvent; any other code treats the event as a
        // LogoutEvent. T is erased, so a mismatched event fails here with ClassCastException.
        switch (this.action) {
            case 0:
                UserFragment.onAccountUpdate(this.owner, (AccountUpdateEvent) event);
                return;
            case 1:
                UserFragment.onLogin(this.owner, (LoginEvent) event);
                return;
            default:
                UserFragment.onLogout(this.owner, (LogoutEvent) event);
                return;
        }
    }
}
