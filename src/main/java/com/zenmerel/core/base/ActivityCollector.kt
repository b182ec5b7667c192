/*
 * Process-wide registry of weak activity references that lets code finish every tracked activity,
 * or those of one exact class.
 */
package com.zenmerel.core.base

import android.app.Activity
import android.util.Log
import java.lang.ref.WeakReference

object ActivityCollector {

    /**
     * Entries may be null or already cleared; each loop skips them through safe calls.
     */
    private val activityList = ArrayList<WeakReference<Activity>?>()
    private const val TAG = "ActivityCollector"

    fun add(weakRefActivity: WeakReference<Activity>?){
        activityList.add(weakRefActivity)
    }


    fun finishAll(){
        if (activityList.isNotEmpty()) {
            activityList.forEach { weakRefActivity ->
                weakRefActivity?.get()?.takeIf { !it.isFinishing }?.finish()
            }
            // Every entry is cleared, including ones whose activity was already finishing or
            // collected.
            activityList.clear()
        }
    }
    //结束指定类型的所有Activity实例
    fun finishIfExist(clazz: Class<out Activity>) {
        val it = activityList.iterator()
        while (it.hasNext()) {
           val activityWeakRef = it.next()
           // The exact class must match, so subclasses of clazz are left running.
           if (activityWeakRef?.get()?.javaClass == clazz) {
               activityWeakRef.get()?.finish()
               // Removing through the iterator avoids ConcurrentModificationException during the
               // loop.
               it.remove()
            }
        }
    }

    fun remove(weakRefActivity: WeakReference<Activity>?){
        // WeakReference does not override equals, so only the same reference object passed to add
        // is removed.
        val result = activityList.remove(weakRefActivity)
        Log.d(TAG,"remove activity reference $result")
    }

    fun size(): Int = activityList.size
}
