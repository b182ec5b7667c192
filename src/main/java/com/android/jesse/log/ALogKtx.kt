/*
 * Gives every object log extensions that send to ALog, with a tag taken from the caller's simple
 * class name and cached per class.
 */
package com.android.jesse.log

const val APP_TAG = "magicmirror"
val TAG_CACHE = mutableMapOf<Class<*>, String>()

fun getTag(clazz: Class<*>): String  {
    // An empty cached tag counts as missing, so a class whose simple name is empty recomputes it
    // on each call.
    if (TAG_CACHE[clazz].isNullOrEmpty()) {
        TAG_CACHE[clazz] = clazz.simpleName.split(".")[0]
    }

    return TAG_CACHE[clazz]!!
}

fun Any.logd(msg: String) {
    ALog.d(getTag(this.javaClass), msg)
}

fun Any.loge(th: Throwable?, msg: String = "") {
    ALog.e(getTag(this.javaClass), th, msg)
}

fun Any.logi(msg: String) {
    ALog.i(getTag(this.javaClass), msg)
}

fun Any.logd(tag: String, msg: String) {
    ALog.d(tag, msg)
}

fun Any.loge(tag: String, th: Throwable?, msg: String = "") {
    ALog.e(tag, th, msg)
}

// info 等级同debug
fun Any.logi(tag: String, msg: String) {
    logd(tag, msg)
}
