/*
 * Drives one ExoPlayer across the pages of a ViewPager2. playTarget or a page selection picks an
 * adapter item, playAt loads its current episode URL, and showOn moves the single player view onto
 * that page's view holder. mPlayingEntity, mPlayingUrl and mPageBinding tie the player's listener
 * callbacks to the page on screen, and a 200 ms Handler loop copies the position into that page's
 * bars while the player plays. setupViewPager has to run before playTarget, since mViewPager is
 * lateinit and every adapter lookup reads it.
 */
package com.zenmerel.zenmerel.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.jesse.log.loge
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.databinding.ItemPlayVideoBinding
import com.zenmerel.zenmerel.databinding.LayoutPlayviewBinding
import com.zenmerel.zenmerel.event.SpeedEvent
import com.zenmerel.zenmerel.profile.fragment.UserWatchHistoryObserver
import com.zenmerel.zenmerel.video.adapter.PlayVideoAdapter
import com.zenmerel.zenmerel.video.adapter.VideoEntity

/**
 * Plays the pages of a ViewPager2 fed by a PlayVideoAdapter with one ExoPlayer, reading through
 * VideoCacheManager's cache. The player view moves into the playing page's fl_texture_root, and
 * the page's cover, progress, seek bar, loading view and play icon follow the player. It pauses
 * when the lifecycle owner pauses, resumes with it unless its tab is hidden and is released when the
 * owner is destroyed.
 * With autoPlay, once playback has begun, selecting a page plays it from its start.
 */
@UnstableApi
class PlayVideoHelper(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    private val autoPlay: Boolean,
    private val callback: OnVideoPlayCallback
) {
    interface OnVideoPlayCallback {
        fun onPlayEnd(videoEntity: VideoEntity)
        fun onStartPlay(videoEntity: VideoEntity)
    }

    /**
     * Reads go through a CacheDataSource: data already in VideoCacheManager's SimpleCache is
     * served from it, and the rest comes from the upstream DefaultDataSource.
     */
    private val mPlayer: ExoPlayer = ExoPlayer.Builder(context)
        .setMediaSourceFactory(
            DefaultMediaSourceFactory(
                CacheDataSource.Factory()
                    .setCache(VideoCacheManager.getSimpleCache())
                    .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
            )
        ).build()
    /**
     * One player view is inflated for the helper's lifetime and moved from page to page by showOn.
     */
    private val mPlayViewBinding = LayoutPlayviewBinding.inflate(LayoutInflater.from(context))
    private lateinit var mViewPager: ViewPager2
    /**
     * The item and URL being played; playAt compares both to tell a replay of the same episode
     * from a new one, the item by identity.
     */
    private var mPlayingEntity: VideoEntity? = null
    private var mPlayingUrl: String? = null
    private var mPageBinding: ItemPlayVideoBinding? = null
    /**
     * Reset by playAt, so onStartPlay is reported once per loaded item and not on every resume
     * after a pause.
     */
    private var mStartReported = false
    private var mResumeWithOwner = false
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 200 ms; onIsPlayingChanged starts it when playback starts and removes
     * it when playback stops.
     */
    private val mProgressRunnable: Runnable = object : Runnable {
        override fun run() {
            updateProgress()
            mHandler.postDelayed(this, 200)
        }
    }

    val playPosition: Long
        get() = mPlayer.currentPosition

    init {
        mPlayViewBinding.playerview.player = mPlayer
        // The detail screen keeps the speed picked there, also for the next video it opens.
        setPlaySpeed((context as? DetailPlayVideoActivity)?.mSpeed ?: Config.mDefaultPlaySpeed)
        mPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                mPageBinding?.loadingView?.visibility =
                    if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
                if (playbackState == Player.STATE_ENDED) {
                    // The 200 ms loop stops as isPlaying turns false at the end, so one last
                    // update puts the bars at the final position.
                    updateProgress()
                    mPlayingEntity?.let { callback.onPlayEnd(it) }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Removing first keeps at most one loop queued when isPlaying reports true again.
                mHandler.removeCallbacks(mProgressRunnable)
                if (isPlaying) {
                    mHandler.post(mProgressRunnable)
                    if (!mStartReported) {
                        mStartReported = true
                        mPlayingEntity?.let { callback.onStartPlay(it) }
                    }
                }
            }

            override fun onRenderedFirstFrame() {
                // The cover stays over the player view until the new item's first frame is drawn;
                // playAt shows it again on the page it leaves.
                mPageBinding?.ivCover?.visibility = View.GONE
            }

            override fun onPlayerError(error: PlaybackException) {
                mPageBinding?.loadingView?.visibility = View.GONE
                loge(error, "play failed: $mPlayingUrl")
            }
        })
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    // A second pause, before the page shows again, keeps the first one's wish.
                    mResumeWithOwner = mResumeWithOwner || mPlayer.playWhenReady
                    pause()
                }
                // A page in a hidden tab waits for the resume that shows it.
                Lifecycle.Event.ON_RESUME -> if (mResumeWithOwner && generateSequence(
                        FragmentManager.findFragment<Fragment>(mViewPager)) { it.parentFragment }.none { it.isHidden }) {
                    // The check walks from the fragment holding the pager up through its parents,
                    // so the pager must sit inside a fragment's view, as findFragment throws
                    // otherwise. The flag is cleared only when a resume really plays, so a resume
                    // under a hidden tab leaves it for a later one.
                    mResumeWithOwner = false
                    play()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    mHandler.removeCallbacks(mProgressRunnable)
                    // A released player cannot be used again, so the helper is finished once its
                    // owner is destroyed; the loop is removed first so it does not read the
                    // released player.
                    mPlayer.release()
                }
                else -> {}
            }
        })
        LiveEventBus.get(SpeedEvent::class.java).observe(lifecycleOwner, UserWatchHistoryObserver(this, 2))
    }

    fun setupViewPager(viewPager: ViewPager2) {
        mViewPager = viewPager
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The first start is the caller's playTarget; from then on a selected page plays.
                if (autoPlay && mPlayingEntity != null) {
                    playAt(position, 0)
                }
            }
        })
        // A page laid out after its playback started gets the player view when it shows.
        val recyclerView = viewPager.getChildAt(0) as RecyclerView
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val holder = recyclerView.getChildViewHolder(view) as PlayVideoAdapter.ViewHolder
                // Identity comparison, so only the exact object playAt stored matches; getOrNull
                // turns a position outside the list into null.
                if (adapter().items.getOrNull(holder.bindingAdapterPosition) === mPlayingEntity) {
                    showOn(holder.viewBinding)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }
        })
    }

    /**
     * Plays the page of videoId whose current episode is episode, from positionMs.
     */
    fun playTarget(videoId: Int, episode: Int, positionMs: Long) {
        val index = adapter().items.indexOfFirst {
            it.videoInfo.id == videoId && it.currEpisode?.orderNum == episode
        }
        if (index < 0) {
            return
        }
        // If this selection reaches onPageSelected with autoPlay on and an item already played,
        // playAt runs there from 0 first; the call below then finds the same item and URL and only
        // seeks to positionMs.
        mViewPager.setCurrentItem(index, false)
        playAt(index, positionMs)
    }

    /**
     * Reports playWhenReady, so it is also true while the player buffers or is still preparing.
     */
    fun isPlaying(): Boolean = mPlayer.playWhenReady

    fun play() {
        mPlayer.play()
        mPageBinding?.ivPlay?.visibility = View.GONE
        mPageBinding?.flSeekbar?.visibility = View.GONE
    }

    fun pause() {
        mPlayer.pause()
        mPageBinding?.ivPlay?.visibility = View.VISIBLE
        mPageBinding?.flSeekbar?.visibility = View.VISIBLE
    }

    fun setPlaySpeed(speed: Float) {
        mPlayer.setPlaybackSpeed(speed)
    }

    private fun adapter(): PlayVideoAdapter = mViewPager.adapter as PlayVideoAdapter

    private fun playAt(index: Int, positionMs: Long) {
        // An index with no item, or an item without an episode URL, plays nothing and keeps the
        // old state.
        val entity = adapter().getItem(index) ?: return
        val url = entity.currEpisode?.videoUrl ?: return
        // Same item object and URL: the loaded media is kept, and the player only seeks and plays
        // again.
        if (entity === mPlayingEntity && url == mPlayingUrl) {
            mPlayer.seekTo(positionMs)
            play()
            return
        }
        mPageBinding?.let {
            it.ivCover.visibility = View.VISIBLE
            it.loadingView.visibility = View.GONE
            it.ivPlay.visibility = View.GONE
            it.flSeekbar.visibility = View.GONE
        }
        // Cleared until showOn finds the new page, so player callbacks in between change no page.
        mPageBinding = null
        mPlayingEntity = entity
        mPlayingUrl = url
        mStartReported = false
        // A page not laid out yet has no view holder here; the attach listener hands it the player
        // view when it appears.
        val recyclerView = mViewPager.getChildAt(0) as RecyclerView
        (recyclerView.findViewHolderForAdapterPosition(index) as PlayVideoAdapter.ViewHolder?)?.let {
            showOn(it.viewBinding)
        }
        mPlayer.setMediaItem(MediaItem.fromUri(url), positionMs)
        mPlayer.prepare()
        play()
        // The next pages' episodes are fetched into the cache ahead of the swipe.
        VideoCacheManager.cacheVideoList(adapter().items.drop(index + 1).take(3).mapNotNull {
            it.currEpisode?.videoUrl
        })
    }

    private fun showOn(binding: ItemPlayVideoBinding) {
        mPageBinding = binding
        val playView = mPlayViewBinding.root
        // A view can have only one parent, so it is taken out of the previous page before being
        // added; on the same page nothing moves.
        if (playView.parent != binding.flTextureRoot) {
            (playView.parent as ViewGroup?)?.removeView(playView)
            binding.flTextureRoot.addView(
                playView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (mPageBinding === binding) {
                    // Example: duration 60000 ms with progress 250 of max 1000 seeks to 15000 ms.
                    mPlayer.seekTo(mPlayer.duration * seekBar.progress / seekBar.max)
                }
            }
        })
        updateProgress()
    }

    private fun updateProgress() {
        val binding = mPageBinding ?: return
        val duration = mPlayer.duration
        // ExoPlayer reports C.TIME_UNSET, a negative value, while the duration is unknown;
        // skipping that and zero avoids a division by zero and a negative bar.
        if (duration <= 0) {
            return
        }
        val position = mPlayer.currentPosition.coerceIn(0, duration)
        // Example: position 30000 ms of 60000 with max 1000 gives 500; the product is computed in
        // Long, so long durations do not overflow Int.
        binding.pbProgress.progress = (position * binding.pbProgress.max / duration).toInt()
        if (!binding.seekBar.isPressed) {
            binding.seekBar.progress = (position * binding.seekBar.max / duration).toInt()
        }
    }

    companion object {
        /**
         * The default speed was changed in the settings.
         */
        @JvmStatic
        fun onSpeedEvent(helper: PlayVideoHelper, event: SpeedEvent) {
            // The event's fields are not read; the speed comes from Config.mDefaultPlaySpeed,
            // which therefore has to hold the new value before the event is posted.
            helper.setPlaySpeed(Config.mDefaultPlaySpeed)
        }
    }
}
