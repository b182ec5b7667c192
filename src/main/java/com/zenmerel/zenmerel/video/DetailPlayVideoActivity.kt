/*
 * Hosts a full-screen player fragment and passes it the video, episode and start position from the
 * intent. When the user leaves, it returns the playing video and position as the result. With
 * auto-play on, playNextVideo takes a video id, finds the next entry in the shared recommend list
 * and shows a three-second countdown card. It then swaps in a new fragment for that video. The
 * speed and back buttons go through static handlers in the companion object, and
 * VIDEO_EPISODE_LIST is static state that is refilled with the next video's episodes.
 */
package com.zenmerel.zenmerel.video

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.activity.OnBackPressedCallback

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.zenmerel.core.base.BaseBindingActivity
import com.blankj.utilcode.util.SizeUtils
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.databinding.ActivityPlayVideoBinding
import com.zenmerel.zenmerel.home.viewmodel.RecommendVideoViewModel
import com.zenmerel.zenmerel.video.adapter.VideoEntity
import com.zenmerel.zenmerel.video.dialog.SettingSpeedBottomDialog
import com.zenmerel.zenmerel.video.fragment.DetailPlayVideoFragment

class DetailPlayVideoActivity : BaseBindingActivity<ActivityPlayVideoBinding>() {
    /**
     * Read from the intent in onCreate. While this is false, playNextVideo returns at once.
     */
    private var mAutoPlayNext = false

    /**
     * Only one countdown runs at a time, because a new one cancels the old. onDestroy cancels it
     * so onFinish cannot swap fragments after the screen is gone.
     */
    private var mNextVideoTimer: CountDownTimer? = null

    /**
     * The speed dialog opens at this value and writes the chosen value back here and to the
     * fragment.
     */
    var mSpeed = Config.mDefaultPlaySpeed

    /**
     * Points at the current fragment. The countdown's onFinish replaces it with a new instance.
     */
    lateinit var mPlayVideoFragment: DetailPlayVideoFragment

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .navigationBarColorInt(Color.BLACK)
            .init()
        // Intent extras go to the fragment with defaults of video -1, episode 1 and position 0. A
        // recreated screen gets its player back from the fragment manager.
        mPlayVideoFragment = supportFragmentManager.findFragmentById(mViewBinding.flFragmentContainer.id)
                as? DetailPlayVideoFragment ?: DetailPlayVideoFragment().apply {
            arguments = Bundle().apply {
                putInt(VIDEO_ID, intent.getIntExtra(VIDEO_ID, -1))
                putInt(EPISODE_NUM, intent.getIntExtra(EPISODE_NUM, 1))
                putLong(PLAY_POSITION, intent.getLongExtra(PLAY_POSITION, 0))
            }
        }
        // A fragment found in the container is already added, so only a newly built one is
        // committed.
        if (!mPlayVideoFragment.isAdded) {
            supportFragmentManager
                .beginTransaction()
                .add(mViewBinding.flFragmentContainer.id, mPlayVideoFragment)
                .commit()
        }
        mViewBinding.llSpeed.setOnClickListener(DetailPlayVideoClickListener(this, 0))
        mViewBinding.ivBack.setOnClickListener(DetailPlayVideoClickListener(this, 1))

        // Back, including the back button through onBackClicked, sets RESULT_OK with the video id,
        // the episode order (1 if there is none) and the position. With nothing playing, it
        // finishes without setting a result.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val playingVideo = mPlayVideoFragment.getPlayingVideoEntity()
                if (playingVideo == null) {
                    finish()
                } else {
                    val playPosition = mPlayVideoFragment.getPlayVideoPosition()
                    val resultIntent = Intent().apply {
                        putExtra(VIDEO_ID, playingVideo.videoInfo.id)
                        putExtra(EPISODE_NUM, playingVideo.currEpisode?.orderNum ?: 1)
                        putExtra(PLAY_POSITION, playPosition)
                    }
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAutoPlayNext = intent.getBooleanExtra(AUTO_PLAY_NEXT, false)
    }

    override fun onDestroy() {
        mNextVideoTimer?.cancel()
        mNextVideoTimer = null
        super.onDestroy()
    }

    fun playNextVideo(videoId: Int) {
        if (!mAutoPlayNext) {
            return
        }

        val recommendVideoList = RecommendVideoViewModel.mRecommendVideoList

        // An unknown id gives -1, so nextIndex is 0 and the first recommended video is used. For
        // the last video, nextIndex equals size and nothing happens.
        val index = recommendVideoList.indexOfFirst { it.id == videoId }
        val nextIndex = index + 1
        if (nextIndex >= recommendVideoList.size){
            return
        }
        // The speed control stays hidden while the next-video card shows and is restored in
        // onFinish.
        mViewBinding.llSpeed.visibility = View.GONE
        val nextVideo = recommendVideoList[nextIndex]
        mViewBinding.includeNextVideo.root.visibility = View.VISIBLE
        val roundingParams = RoundedCorners(SizeUtils.dp2px(5f))
        val options = RequestOptions()
            .transform(CenterCrop(), roundingParams)
        Glide.with(this)
            .load(nextVideo.faceUrl)
            .apply(options)
            .error(R.drawable.ic_image_default)
            .placeholder(R.drawable.ic_image_default)
            .into(mViewBinding.includeNextVideo.ivImage)
        // watchCount is shown in units of ten thousand with one decimal. For example, 125000 gives
        // 12.5.
        mViewBinding.includeNextVideo.tvFollowerNum.text =
            "${String.format("%.1f", nextVideo.watchCount / 10000f)}万人在追"
        mViewBinding.includeNextVideo.tvName.text = nextVideo.playName

        mNextVideoTimer?.cancel()
        // Ticks once a second for three seconds. onTick adds 100 ms before dividing, so 2990 ms
        // shows 3 rather than 2.
        mNextVideoTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mViewBinding.includeNextVideo.tvRecommendText.text =
                    "为您推荐（${(millisUntilFinished + 100) / 1000}s）"
            }

            override fun onFinish() {
                mViewBinding.llSpeed.visibility = View.VISIBLE
                mViewBinding.includeNextVideo.root.visibility = View.GONE

                mPlayVideoFragment = DetailPlayVideoFragment().apply {
                    arguments = Bundle().apply {
                        putInt(VIDEO_ID, nextVideo.id)
                        // Index 0 is read directly, so episodeList must not be empty. Play starts
                        // from position 0.
                        putInt(EPISODE_NUM, nextVideo.episodeList[0].orderNum)
                        putLong(PLAY_POSITION, 0)
                    }
                }
                // Rebuilt with one VideoEntity per episode of the next video before the new
                // fragment is committed.
                VIDEO_EPISODE_LIST.clear()
                VIDEO_EPISODE_LIST.addAll(nextVideo.episodeList.map {
                    VideoEntity(nextVideo, it)
                })
                // Uses replace so the previous player fragment leaves the container.
                supportFragmentManager
                    .beginTransaction()
                    .replace(mViewBinding.flFragmentContainer.id, mPlayVideoFragment)
                    .commit()
            }
        }.start()
    }

    override fun getStatusBarColor(): Int {
        return Color.BLACK
    }

    companion object {
        @JvmStatic
        fun onSpeedClicked(activity: DetailPlayVideoActivity, view: View) {
            // The callback stores the chosen speed and applies it to whichever fragment is current
            // when the choice is made.
            val settingSpeedDialog =
                SettingSpeedBottomDialog(activity, activity.mSpeed) {
                    activity.mSpeed = it
                    activity.mPlayVideoFragment.setPlaySpeed(it)
                }
            settingSpeedDialog.show()
        }

        @JvmStatic
        fun onBackClicked(activity: DetailPlayVideoActivity, view: View) {
            // Goes through the dispatcher so the callback registered in initView builds the
            // result.
            activity.onBackPressedDispatcher.onBackPressed()
        }

        /**
         * Keys shared by the launching intent, the fragment arguments and the result intent.
         */
        const val AUTO_PLAY_NEXT = "AUTO_PLAY_NEXT"
        const val VIDEO_ID = "VIDEO_ID"
        const val EPISODE_NUM = "EPISODE_NUM"
        const val PLAY_POSITION = "PLAY_POSITION"

        /**
         * Static, so it outlives any one activity and is shared by every instance.
         */
        val VIDEO_EPISODE_LIST = mutableListOf<VideoEntity>()
    }
}
