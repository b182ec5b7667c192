/*
 * Routes an adapter child-item click to a static handler chosen by the action code; the owner is
 * held as BasePlayVideoFragment, but three codes need the subclass.
 */
package com.zenmerel.zenmerel.video.fragment;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;

/**
 * 播放页推荐视频点击监听器
 */
public final class BasePlayVideoItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final int action;
    public final BasePlayVideoFragment owner;

    public BasePlayVideoItemChildClickListener(BasePlayVideoFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Codes 0 to 2 cast owner to DetailPlayVideoFragment for view-all, open-detail and
        // play/pause, so it must be that type or ClassCastException follows; other codes go to the
        // base-class handler uncast.
        switch (this.action) {
            case 0:
                DetailPlayVideoFragment.onViewAllClick((DetailPlayVideoFragment) this.owner, adapter, view, position);
                return;
            case 1:
                DetailPlayVideoFragment.openVideoDetail((DetailPlayVideoFragment) this.owner, adapter, view, position);
                return;
            case 2:
                DetailPlayVideoFragment.togglePlayPause((DetailPlayVideoFragment) this.owner, adapter, view, position);
                return;
            default:
                BasePlayVideoFragment.onItemChildClick(this.owner, adapter, view, position);
                return;
        }
    }
}
