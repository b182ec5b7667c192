/*
 * Shows the detail page for one video, hosting a video-info fragment and a guess-like fragment,
 * and hands the video id and episode number back to the caller as an OK result when it closes.
 * onCreate copies the id and episode from the launching intent into the view model, and the result
 * paths read them back from there. The back arrow, the back press and the continue-playing button
 * all end in the same result-and-finish step. The collect button asks the view model to mark the
 * video followed, and its selected state tracks the view model's live video info.
 */
package com.zenmerel.zenmerel.theater.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.zenmerel.core.base.BaseBindingActivity
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.databinding.ActivityVideoDetailBinding
import com.zenmerel.zenmerel.theater.fragment.GuessLikeFragment
import com.zenmerel.zenmerel.theater.fragment.VideoInfoFragment
import com.zenmerel.zenmerel.theater.viewmodel.VideoDetailViewModel

class VideoDetailActivity : BaseBindingActivity<ActivityVideoDetailBinding>() {

    companion object {
        const val VIDEO_ID = "VIDEO_ID"
        const val EPISODE_NUM = "EPISODE_NUM"

        @JvmStatic
        fun onBackClick(activity: VideoDetailActivity, view: View?) = with(activity) {
            onBackPressedDispatcher.onBackPressed()
        }

        @JvmStatic
        fun onCollectClick(activity: VideoDetailActivity, view: View?) = with(activity) {
            mViewModel.markFollow(mViewModel.mVideoId, 1)
        }

        @JvmStatic
        fun onContinuePlayingClick(activity: VideoDetailActivity, view: View?) = with(activity) {
            val resultIntent = Intent().apply {
                putExtra(VIDEO_ID, mViewModel.mVideoId)
                putExtra(EPISODE_NUM, mViewModel.mEpisodeNum)
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    private val mViewModel by viewModels<VideoDetailViewModel>()

    @SuppressLint("CommitTransaction")
    override fun initView() {
        //设置沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .navigationBarColorInt(Color.BLACK)
            .init()

        supportFragmentManager.beginTransaction()
            .replace(mViewBinding.flVideoInfo.id, VideoInfoFragment().apply {
                arguments = Bundle().apply {
                    putInt(VIDEO_ID, intent.getIntExtra(VIDEO_ID, -1))
                    putInt(EPISODE_NUM, intent.getIntExtra(EPISODE_NUM, -1))
                }
            })
            .replace(mViewBinding.flGuessLike.id, GuessLikeFragment())
            .commit()

        mViewBinding.ivBack.setOnClickListener(VideoDetailClickListener(this, 0))
        mViewBinding.llCollectVideo.setOnClickListener(VideoDetailClickListener(this, 1))
        mViewBinding.llContinuePlaying.setOnClickListener(VideoDetailClickListener(this, 2))
        // Enabled from the start, so it handles every back press, including the one the back arrow
        // sends, in place of the default finish, and it sets the same result as the
        // continue-playing button.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val resultIntent = Intent().apply {
                    putExtra(VIDEO_ID, mViewModel.mVideoId)
                    putExtra(EPISODE_NUM, mViewModel.mEpisodeNum)
                }
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        })

        // GONE rather than INVISIBLE, so the bottom action layout also gives up its space.
        if (Config.isMarketCheckingMode) {
            mViewBinding.clBottomAction.visibility = View.GONE
        }
    }

    override fun initData() {
        // Observes with this activity as the lifecycle owner, so updates reach the view only while
        // it is active; the collect button is selected while isWatching is true.
        mViewModel.mVideoInfoLD.observe(this) {
            mViewBinding.llCollectVideo.isSelected = it.isWatching
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.mVideoId = intent.getIntExtra(VIDEO_ID, -1)
        // A missing episode extra defaults to 1 here, while a missing id becomes -1.
        mViewModel.mEpisodeNum = intent.getIntExtra(EPISODE_NUM, 1)
    }

    override fun getStatusBarColor(): Int {
        return Color.BLACK
    }

    override fun showActionTitle(): Boolean {
        return false
    }
}
