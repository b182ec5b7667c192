/*
 * Hosts the bottom-tab home screen, gating tabs 0 and 2 behind login and exiting on a second back
 * press. A visitor picking a gated tab has the switch refused and one-key login started; the token
 * goes to MainViewModel.doVerify, and the resulting account triggers a LoginEvent, closes the
 * login page and opens the remembered tab. A LogoutEvent returns to tab 1.
 */
package com.zenmerel.zenmerel.main

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import com.gyf.immersionbar.ImmersionBar
import com.zenmerel.core.base.ActivityCollector
import com.zenmerel.core.base.BaseBindingActivity
import com.zenmerel.core.util.showToast
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.databinding.ActivityMainBinding
import com.zenmerel.zenmerel.event.LoginEvent
import com.zenmerel.zenmerel.event.LogoutEvent
import com.zenmerel.zenmerel.main.viewmodel.MainViewModel
import com.zenmerel.zenmerel.profile.util.LaunchLoginHelper
import com.zenmerel.model.netbean.VisitorAccount
import com.jeremyliao.liveeventbus.LiveEventBus

@OptIn(UnstableApi::class)
class MainActivity : BaseBindingActivity<ActivityMainBinding>() {
    /**
     * Last requested tab, kept even when the switch is refused; starts on tab 1.
     */
    private var mSelectedPosition = 1
    private val mViewModel: MainViewModel by viewModels()
    private lateinit var mLoginHelper: LaunchLoginHelper
    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().init()
        mViewBinding.bottomTabWidget.init(supportFragmentManager, mViewModel)
        mViewBinding.bottomTabWidget.setSelectCallback(object :
            HomeBottomTabWidget.BottomViewSelectCallback {
            override fun viewSelected(position: Int): Boolean {
                mSelectedPosition = position
                // Tabs 0 and 2 require a logged-in account
                if ((position == 0
                            || position == 2)
                    && Config.mCurrAccount is VisitorAccount
                ) {
                    mLoginHelper.launchOneKeyLogin()
                    // Refused: the current tab stays, but mSelectedPosition keeps the request, so
                    // a visitor tapping 2 lands on tab 2 after login.
                    return false
                }
                return true
            }
        })
        // The first press arms mDoubleBackQuit and shows a toast; a press while it is armed
        // finishes all activities through ActivityCollector. Either way, a LaunchRunnable is
        // posted to run 2000 ms later.
        onBackPressedDispatcher.addCallback {
            if (!mDoubleBackQuit) {
                mDoubleBackQuit = true
                this@MainActivity.showToast("再次返回退出")
            } else {
                ActivityCollector.finishAll()
            }
            mViewBinding.root.postDelayed(LaunchRunnable(this@MainActivity, 0),2000)
        }
    }

    companion object {
        /**
         * Disarms the double-back flag so the next back press counts as a first press again.
         */
        @JvmStatic
        fun resetDoubleBackQuit(activity: MainActivity) {
            activity.mDoubleBackQuit = false
        }
    }

    override fun initData() {
        super.initData()
        mViewModel.mAccountLD.observe(this) {
            LiveEventBus.get(LoginEvent::class.java).post(LoginEvent(it))
            mLoginHelper.quitLoginPage()
            mViewBinding.bottomTabWidget.switchFragment(mSelectedPosition)
        }
        LiveEventBus.get(LogoutEvent::class.java).observe(this) {
            if (mSelectedPosition != 1){
                mViewBinding.bottomTabWidget.selectPosition(1)
            }
        }
    }

    override fun extendToStatusBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must be assigned before the tab callback or the account observer fires, or the
        // lateinit read throws.
        mLoginHelper = LaunchLoginHelper(this, object : LaunchLoginHelper.OneKeyLoginCallback {
            override fun success(token: String) {
                mViewModel.doVerify(token)
            }
            override fun failed(errorMsg:String) {
                this@MainActivity.showToast(errorMsg)
            }
        })
    }

    /**
     * Skipping super keeps view and fragment state out of the bundle.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    var mDoubleBackQuit = false


}
