/*
 * Runs a countdown on a verification-code TextView. While it counts, the view cannot be clicked
 * and shows the remaining whole seconds; when it finishes, the view shows its idle label and can
 * be clicked again. The timer stores itself in the view's tag and cancels itself when the view
 * leaves the window.
 */
package com.zenmerel.zenmerel.profile.util

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

class CodeCountDownTimer(
    val view: TextView,
    millisInFuture: Long,
    countDownInterval: Long
) :
    CountDownTimer(millisInFuture, countDownInterval) {
    init {
        // A view that is not attached to a window gets cancel() at once, and no detach listener is
        // registered for it.
        if (!view.isAttachedToWindow) {
            cancel()
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    /*ignore*/
                }

                override fun onViewDetachedFromWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    cancel()
                }
            })
        }
        view.tag = this
        view.isClickable = false
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4999 ms left shows "4S".
        view.text = "${millisUntilFinished / 1000}S"
    }

    override fun onFinish() {
        view.text = "获取验证码"
        view.isClickable = true
    }
}
