package com.zenmerel.zenmerel.home;

import androidx.lifecycle.Observer;

import com.zenmerel.zenmerel.event.FollowEvent;
import com.zenmerel.zenmerel.event.LikeEvent;

public final class RecommendEventObserver implements Observer {
    public final int action;
    public final RecommendVideoFragment fragment;

    public RecommendEventObserver(RecommendVideoFragment recommendVideoFragment, int i) {
        this.action = i;
        this.fragment = recommendVideoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.action;
        RecommendVideoFragment recommendVideoFragment = this.fragment;
        // Action 0 expects LikeEvent and any other value FollowEvent; the cast throws
        // ClassCastException if the observer is registered on the other stream.
        switch (i) {
            case 0:
                RecommendVideoFragment.onLikeEvent(recommendVideoFragment, (LikeEvent) obj);
                return;
            default:
                RecommendVideoFragment.onFollowEvent(recommendVideoFragment, (FollowEvent) obj);
                return;
        }
    }
}
