/*
 * Binds feed items the same way as PlayVideoAdapter, then sets the view-all label to the
 * episode-selection string.
 */
package com.zenmerel.zenmerel.video.adapter

import com.zenmerel.zenmerel.R

class DetailPlayVideoAdapter : PlayVideoAdapter() {
    override fun onBindViewHolder(holder: PlayVideoAdapter.ViewHolder, position: Int, item: VideoEntity?) {
        super.onBindViewHolder(holder, position, item)

        holder.viewBinding.tvViewAll.setText(context.getString(R.string.selecting_episode))

    }
}
