/*
 * Lets the user pick a default playback speed of 0.75x, 1x, 1.5x or 2x. Each companion selector
 * writes its speed to Config.mDefaultPlaySpeed, broadcasts a SpeedEvent through LiveEventBus and
 * highlights the tapped option. initView wires each option to a PlaySpeedClickListener and
 * highlights the option that matches the stored speed.
 */
package com.zenmerel.zenmerel.profile.activity

import android.graphics.Color
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.zenmerel.core.base.BaseBindingActivity
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.databinding.ActivitySetPlaySpeedBinding
import com.zenmerel.zenmerel.event.SpeedEvent
import com.jeremyliao.liveeventbus.LiveEventBus

class SetPlaySpeedActivity: BaseBindingActivity<ActivitySetPlaySpeedBinding>() {
    companion object {

        @JvmStatic
        fun selectSpeed075(activity: SetPlaySpeedActivity, view: View) {
            Config.mDefaultPlaySpeed = 0.75f
            // Posted after Config is updated, so receivers that read Config see the new speed.
            LiveEventBus.get(SpeedEvent::class.java).post(SpeedEvent())
            activity.setViewSelected(view)
        }

        @JvmStatic
        fun selectSpeed100(activity: SetPlaySpeedActivity, view: View) {
            Config.mDefaultPlaySpeed = 1f
            LiveEventBus.get(SpeedEvent::class.java).post(SpeedEvent())
            activity.setViewSelected(view)
        }

        @JvmStatic
        fun selectSpeed150(activity: SetPlaySpeedActivity, view: View) {
            Config.mDefaultPlaySpeed = 1.5f
            LiveEventBus.get(SpeedEvent::class.java).post(SpeedEvent())
            activity.setViewSelected(view)
        }

        @JvmStatic
        fun selectSpeed200(activity: SetPlaySpeedActivity, view: View) {
            Config.mDefaultPlaySpeed = 2f
            LiveEventBus.get(SpeedEvent::class.java).post(SpeedEvent())
            activity.setViewSelected(view)
        }
    }



    override fun showActionTitle(): Boolean {
        return true
    }

    override fun initView() {
        setActionTitleText("倍速设置")
        ImmersionBar.with(this).
        statusBarDarkFont(true).
        navigationBarDarkIcon(true).
        navigationBarColorInt(Color.WHITE).
        init()

        // Indices 0 to 3 pair with tv075, tv100, tv150 and tv200 in that order.
        mViewBinding.tv075.setOnClickListener(PlaySpeedClickListener(this, 0))
        mViewBinding.tv100.setOnClickListener(PlaySpeedClickListener(this, 1))
        mViewBinding.tv150.setOnClickListener(PlaySpeedClickListener(this, 2))
        mViewBinding.tv200.setOnClickListener(PlaySpeedClickListener(this, 3))
        val defaultSpeed = Config.mDefaultPlaySpeed
        // Uses an exact float match against the four options, so any other stored value highlights
        // 1x without changing Config.
        val defaultView = when (defaultSpeed) {
            0.75f -> mViewBinding.tv075
            1f -> mViewBinding.tv100
            1.5f -> mViewBinding.tv150
            2f -> mViewBinding.tv200
            else -> mViewBinding.tv100
        }
        setViewSelected(defaultView)
    }

    /**
     * Clears all four before marking one, so exactly one option stays selected.
     */
    private fun setViewSelected(view: View) {
        mViewBinding.tv075.isSelected = false
        mViewBinding.tv100.isSelected = false
        mViewBinding.tv150.isSelected = false
        mViewBinding.tv200.isSelected = false
        view.isSelected = true
    }
}
