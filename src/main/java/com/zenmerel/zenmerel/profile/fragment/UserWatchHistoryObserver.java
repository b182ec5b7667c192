/*
 * Forwards an observed event to a static handler on one of three owner types, chosen by the action
 * code; owner is held as Object and cast in each branch.
 */
package com.zenmerel.zenmerel.profile.fragment;

import androidx.lifecycle.Observer;

import com.zenmerel.zenmerel.event.MarkWatchEvent;
import com.zenmerel.zenmerel.event.SpeedEvent;
import com.zenmerel.zenmerel.theater.fragment.TheaterFragment;
import com.zenmerel.zenmerel.video.PlayVideoHelper;

/**
 * 观看记录、追剧页及播放倍速事件观察者
 */
public final class UserWatchHistoryObserver<T> implements Observer<T> {
    public final int action;
    public final Object owner;

    public UserWatchHistoryObserver(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T event) {
        // 0 needs a UserPageWatchHistoryFragment owner, 1 a TheaterFragment and any other code a
        // PlayVideoHelper. The event must be a MarkWatchEvent for 0 and 1 and a SpeedEvent
        // otherwise, or the cast throws ClassCastException.
        switch (this.action) {
            case 0:
                UserPageWatchHistoryFragment.onMarkWatchEvent((UserPageWatchHistoryFragment) this.owner, (MarkWatchEvent) event);
                return;
            case 1:
                TheaterFragment.refreshLastWatch((TheaterFragment) this.owner, (MarkWatchEvent) event);
                return;
            default:
                PlayVideoHelper.onSpeedEvent((PlayVideoHelper) this.owner, (SpeedEvent) event);
                return;
        }
    }
}
