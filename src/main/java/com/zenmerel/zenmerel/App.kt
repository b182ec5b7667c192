package com.zenmerel.zenmerel

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi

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
        private lateinit var app: Application

        fun getInstance(): Application {
            return app
        }
    }

    private fun asyncLoadConfig() {
        // Runs on a background dispatcher, so onCreate continues without waiting for Config to
        // load.
        GlobalScope.launch(Dispatchers.Default) {
            Config.loadConfigData()
        }
    }
    override fun onCreate() {
        super.onCreate()
        // Must be assigned before anything calls getInstance. Reading the lateinit field earlier
        // throws.
        app = this
        DataStoreUtils.init(app)
        asyncLoadConfig()
        val ALogConfig = LogConfig(applicationContext)
            .maxKeepDaily(5)
            .maxLogSizeMb(500.0) // 最大存储内存
        ALog.init(ALogConfig)

        // The channel comes from the manifest meta-data, or "official" when no value is set.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", channel)


        RetrofitManager.mTokenFactory = object : UserTokenFactory {
            override fun createToken(): String {
                val mCurrAccount = Config.mCurrAccount
                // A visitor account sends an empty token. Any other account sends its own token.
                return if (mCurrAccount is VisitorAccount) "" else mCurrAccount.token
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
