/*
 * A dialog that sits at the bottom of the screen, slides its content up with a fade-in when shown,
 * and slides it down with a fade-out before it really closes. Both animations run on mContentView,
 * so a subclass must call one of the setContentView overloads before show. dismiss only starts the
 * exit animation; the real dismiss happens when that animation ends, and isDismissing drops repeat
 * calls in the meantime until show clears it.
 */
package com.zenmerel.core.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

import com.zenmerel.core.R
import com.blankj.utilcode.util.ScreenUtils

import kotlin.math.min

abstract class BaseBottomSheetDialog(context: Context) : Dialog(context, R.style.BottomSheet) {

    /**
     * Set on the first dismiss and cleared when the dialog is shown again, so further dismiss calls
     * during the exit animation are ignored.
     */
    private var isDismissing = false
    /**
     * Read by both animations; touching it before any setContentView call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContentView: View
    /**
     * Length of both the enter and exit animations, in milliseconds.
     */
    private val ANIMATION_DURATION = 200

    private fun animateDown() {
        // Moves the content from its resting place down by one full content height.
        val animation =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
            )
        val alpha = AlphaAnimation(
            1F, 0F
        )
        val set = AnimationSet(true)
        set.addAnimation(animation)
        set.addAnimation(alpha)
        set.interpolator = DecelerateInterpolator()
        set.duration = ANIMATION_DURATION.toLong()
        // Keeps the content hidden and off-screen after the animation ends, so it does not jump
        // back before the window closes.
        set.fillAfter = true
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Any exception thrown by the real dismiss is dropped here.
                runCatching {
                    realDismiss()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        mContentView.startAnimation(set)
    }

    /**
     * Calls Dialog.dismiss directly, bypassing the override so the exit animation is not started
     * again.
     */
    private fun realDismiss() {
        super.dismiss()
    }

    fun animateUp() {
        // Starts the content one content height below its resting place and moves it up to rest.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        val alpha = AlphaAnimation(
            0F, 1F
        )
        val set = AnimationSet(true)
        set.addAnimation(animation)
        set.addAnimation(alpha)
        set.interpolator = DecelerateInterpolator()
        set.duration = ANIMATION_DURATION.toLong()
        set.fillAfter = true
        mContentView.startAnimation(set)
    }


    override fun dismiss() {
        if (isDismissing) {
            return
        }
        isDismissing = true
        animateDown()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.decorView?.setPadding(0, 0, 0, 0)
        val layoutParams = window?.attributes
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        val width = ScreenUtils.getScreenWidth()
        val height = ScreenUtils.getScreenHeight()
        // Uses the shorter screen side. For example, a 1080 x 2340 screen gives a width of 1080,
        // and turning it to 2340 x 1080 still gives 1080.
        layoutParams?.width = min(width, height)
        window?.attributes = layoutParams
        // Dialog.cancel calls dismiss, so an outside touch also plays the exit animation.
        setCanceledOnTouchOutside(true)
    }

    override fun setContentView(layoutResID: Int) {
        // The layout is inflated with no parent, so its root's layout_ attributes are not applied.
        val view = LayoutInflater.from(context).inflate(layoutResID, null)
        mContentView = view
        super.setContentView(view)
    }

    override fun show() {
        // Cleared first so that dismiss works again after the dialog is reshown.
        isDismissing = false
        super.show()
        // Runs after super.show, once the content is attached to the window.
        animateUp()
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        mContentView = view
        super.setContentView(view, params)
    }


    override fun setContentView(view: View) {
        mContentView = view
        super.setContentView(view)
    }
}
