/*
 * Observer that forwards each emitted value to RecommendVideoFragment, using the action code to
 * choose like or follow handling.
 */
package com.zenmerel.zenmerel.home;

import androidx.lifecycle.Observer;

import com.zenmerel.zenmerel.event.FollowEvent;
import com.zenmerel.zenmerel.event.LikeEvent;

public final class RecommendEventObserver implements Observer {
    public final int action;
    public final RecommendVideoFragment fragment;

    public RecommendEventObserver(RecommendVideoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object event) {
        // Code 0 treats the value as a LikeEvent and any other code as a FollowEvent. The code
        // must therefore match the observed source, or the cast fails.
        switch (this.action) {
            case 0:
                RecommendVideoFragment.onLikeEvent(this.fragment, (LikeEvent) event);
                return;
            default:
                RecommendVideoFragment.onFollowEvent(this.fragment, (FollowEvent) event);
                return;
        }
    }
}
