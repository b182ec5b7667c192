/*
 * Stores the application instance in a companion so other code can reach it. On start it sets up
 * the data store, loads the config on a background coroutine and configures file logging. It also
 * pre-initializes Umeng with a channel read from the manifest meta-data, and gives RetrofitManager
 * a token factory that reads the current account.
 */
package com.zenmerel.zenmerel

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle

import com.android.jesse.log.ALog
import com.android.jesse.log.LogConfig
import com.zenmerel.core.util.DataStoreUtils
import com.zenmerel.model.netbean.VisitorAccount
import com.zenmerel.network.RetrofitManager
import com.zenmerel.network.UserTokenFactory
import com.umeng.commonsdk.UMConfigure

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class App : Application(){
    companion object {
        /**
         * Set at the start of onCreate; calling getInstance before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: Application

        fun getInstance(): Application {
            return app
        }
    }

    private fun asyncLoadConfig() {
        // GlobalScope on Dispatchers.Default, so onCreate returns without waiting for the config
        // to finish loading.
        GlobalScope.launch(Dispatchers.Default) {
            Config.loadConfigData()
        }
    }
    override fun onCreate() {
        super.onCreate()
        app = this
        DataStoreUtils.init(app)
        asyncLoadConfig()
        // Keeps logs for 5 days and caps their total size at 500 MB.
        val logConfig = LogConfig(applicationContext)
            .maxKeepDaily(5)
            .maxLogSizeMb(500.0) // 最大存储内存
        ALog.init(logConfig)

        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", channel)


        RetrofitManager.mTokenFactory = object : UserTokenFactory {
            override fun createToken(): String {
                val account = Config.mCurrAccount
                // A visitor account sends an empty token; any other account sends its own token,
                // read fresh from Config on each call.
                return if (account is VisitorAccount) "" else account.token
            }
        }
        registerActivityLifecycleCallbacks(object:ActivityLifecycleCallbacks{
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

        })
    }
}

val Application.channel: String
    get() {
        // Reads the "channel" meta-data entry and uses "official" when the entry or the whole
        // meta-data bundle is missing.
        return packageManager.getApplicationInfo(
            packageName,
            PackageManager.GET_META_DATA
        ).metaData?.getString("channel") ?: "official"
    }
