package com.zenmerel.core.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * One shared Toast: a new message replaces the text of the one on screen instead of queuing
 * another.
 */
private var toast: Toast? = null
private var mainHandler: Handler = Handler(Looper.getMainLooper())

fun makeToast(context: Context, content: String): Toast {
    // The shared toast outlives any screen, so it holds the application context only.
    return Toast.makeText(context.applicationContext, content, Toast.LENGTH_SHORT)
}

/**
 * A null receiver yields a null string, so the String overload returns without showing anything.
 */
fun Context?.showToast(resId: Int) {
    this.showToast(this?.getString(resId))
}

fun Context?.showToast(content: String?) {
    if (this == null || content == null) return
    // The toast must be made and shown on the main thread, so calls from other threads are posted
    // to the main looper.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        mainHandler.post { showToast(content) }
        return
    }
    if (toast == null) {
        toast = makeToast(this, content)
    } else {
        toast?.setText(content)
    }
    toast?.show()
}

/**
 * A null fragment yields a null string, so nothing is shown.
 */
fun Fragment?.showToast(resId: Int) {
    this.showToast(this?.getString(resId))
}

fun Fragment?.showToast(content: String?) {
    if (this == null || content == null) return
    if (Looper.myLooper() != Looper.getMainLooper()) {
        val context = this.requireContext()
        mainHandler.post { context.showToast(content) }
        return
    }
    if (toast == null) {
        toast = makeToast(this.requireContext(), content)
    } else {
        toast?.setText(content)
    }
    toast?.show()
}
