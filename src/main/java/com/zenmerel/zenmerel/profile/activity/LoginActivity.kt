/*
 * Hosts the login screen: initView gives the system bars dark icons on a white navigation bar and
 * puts an OtherNumberLoginFragment in fragment_container.
 */
package com.zenmerel.zenmerel.profile.activity

import android.graphics.Color

import com.gyf.immersionbar.ImmersionBar
import com.zenmerel.core.base.BaseBindingActivity
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.databinding.ActivityLoginBinding
import com.zenmerel.zenmerel.profile.fragment.OtherNumberLoginFragment

class LoginActivity: BaseBindingActivity<ActivityLoginBinding>() {
    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).navigationBarColorInt(Color.WHITE).init()
        // replace swaps out any fragment already in the container instead of stacking another one
        // on top.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, OtherNumberLoginFragment()).commit()
    }

    override fun extendToStatusBar(): Boolean {
        return true
    }
}
