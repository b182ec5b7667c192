/*
 * Takes an adapter item click and hands it, together with a delegate listener stored at
 * construction, to one of two static VideoEpisodeListHelper handlers.
 */
package com.zenmerel.zenmerel.theater.helper;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;

/**
 * 视频选集列表点击处理器
 */
public final class VideoEpisodeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final int action;
    public final VideoEpisodeListHelper owner;
    /**
     * Not called in this class; it is passed unchanged to whichever helper handler runs.
     */
    public final BaseQuickAdapter.OnItemClickListener delegate;

    public VideoEpisodeItemClickListener(VideoEpisodeListHelper owner, BaseQuickAdapter.OnItemClickListener delegate, int action) {
        this.action = action;
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onClick(BaseQuickAdapter adapter, View view, int position) {
        // Code 0 goes to the block handler and any other value to the episode handler; adapter,
        // view and position are passed on unchanged.
        switch (this.action) {
            case 0:
                VideoEpisodeListHelper.handleBlockItemClick(this.owner, this.delegate, adapter, view, position);
                return;
            default:
                VideoEpisodeListHelper.handleEpisodeItemClick(this.owner, this.delegate, adapter, view, position);
                return;
        }
    }
}
