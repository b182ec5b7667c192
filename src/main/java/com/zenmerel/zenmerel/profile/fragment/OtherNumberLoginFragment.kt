/*
 * Runs a phone-number login that uses SMS verification codes. The agreement checkbox must be
 * ticked before either the code request or the login goes ahead. Requesting a code starts a
 * countdown on the button and asks UMSMS to send the SMS. Login sends the entered code to UMSMS,
 * and only when that check succeeds does it call the view model's doLogin. The account that comes
 * back through mAccountLD is broadcast as a LoginEvent, and then the host activity closes, so the
 * observer in initData must be registered before any login can finish.
 */
package com.zenmerel.zenmerel.profile.fragment

import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.android.jesse.log.logd
import com.gyf.immersionbar.ktx.statusBarHeight
import com.zenmerel.core.base.BaseBindingFragment
import com.zenmerel.core.util.showToast
import com.blankj.utilcode.util.SpanUtils
import com.zenmerel.zenmerel.WebActivity
import com.zenmerel.zenmerel.databinding.FragmentOtherMumberLoginBinding
import com.zenmerel.zenmerel.event.LoginEvent
import com.zenmerel.zenmerel.profile.util.CodeCountDownTimer
import com.zenmerel.zenmerel.profile.viewmodel.OtherNumLoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.sms.UMSMS
import com.umeng.sms.listener.UMSMSCheckListener
import com.umeng.sms.listener.UMSMSCodeListener

class OtherNumberLoginFragment : BaseBindingFragment<FragmentOtherMumberLoginBinding>() {

    internal val mViewModel by viewModels<OtherNumLoginViewModel>()

    companion object {
        @JvmStatic
        fun onGetCodeClick(fragment: OtherNumberLoginFragment, view: View) {
            fragment.onGetCodeClick(view)
        }

        @JvmStatic
        fun onLoginClick(fragment: OtherNumberLoginFragment, view: View) {
            fragment.onLoginClick(view)
        }

        @JvmStatic
        fun onCloseClick(fragment: OtherNumberLoginFragment, view: View) {
            // Closing finishes the whole hosting activity, not just this fragment.
            fragment.requireActivity().finish()
        }

        @JvmStatic
        fun onUserRuleClick(fragment: OtherNumberLoginFragment, view: View) {
            val intent = Intent(fragment.requireContext(), WebActivity::class.java).apply {
                // Both legal pages are bundled asset HTML files, handed to WebActivity under the
                // "EXTRA_URL" key.
                putExtra("EXTRA_URL", "file:///android_asset/user_rule.html")
            }
            fragment.startActivity(intent)
        }

        @JvmStatic
        fun onUserPolicyClick(fragment: OtherNumberLoginFragment, view: View) {
            val intent = Intent(fragment.requireContext(), WebActivity::class.java).apply {
                putExtra("EXTRA_URL", "file:///android_asset/user_policy.html")
            }
            fragment.startActivity(intent)
        }
    }

    private fun checkPhoneNum(number: String): Boolean {
        // Only the length and the first character are checked: "13800000000" passes, while
        // "23800000000" or a 10-character input fails.
        if (number.length != 11 || !number.startsWith("1")) {
            showToast("请输入正确的手机号码")
            return false
        }
        return true
    }

    private fun checkVerifyCode(code: String): Boolean {
        // The caller has already trimmed the code, so input made only of spaces also fails here.
        if (code.isEmpty()) {
            showToast("请输入验证码")
            return false
        }

        return true
    }

    /**
     * 请求手机号验证码短信，由友盟发送短信验证码
     */
    private fun onGetCodeClick(v: View) {
        if (!mViewBinding.cbArgument.isChecked) {
            showToast("请同意服务条款")
            return
        }
        val phoneNum = mViewBinding.etPhone.text.toString().trim()
        if (!checkPhoneNum(phoneNum)) {
            return
        }

        // The countdown starts before the request and runs 60000 ms in 1000 ms ticks. Casting to
        // TextView means the clicked view must be a TextView.
        val timer = CodeCountDownTimer(v as TextView, 60000, 1000).start()
        UMSMS.getVerificationCode(phoneNum, "SMS_204985615", object : UMSMSCodeListener {
            override fun getCodeFailed(code: Int, message: String?) {
                // Toasts and the timer are only touched after switching to the UI thread.
                requireActivity().runOnUiThread {
                    logd("验证码发送失败, code--$code, message--$message")
                    showToast("验证码发送失败")

                    timer.cancel()
                    // CountDownTimer.cancel does not run onFinish, so it is called directly to
                    // finish the countdown at once instead of waiting out the 60 seconds.
                    timer.onFinish()
                }
            }

            override fun getCodeSuccess(body: String?) {
                logd("验证码发送成功, body--$body")
                requireActivity().runOnUiThread {
                    showToast("验证码已发送，请注意查收")
                }
            }
        })
    }

    override fun initView() {
        // The spacer view takes the status bar's height so the content starts below the bar.
        mViewBinding.viewStatusBar.layoutParams.height = statusBarHeight
        mViewBinding.tvGetCode.setOnClickListener(OtherNumberLoginClickListener(this, 0))
        mViewBinding.tvLogin.setOnClickListener(OtherNumberLoginClickListener(this, 1))
        mViewBinding.ivClose.setOnClickListener(OtherNumberLoginClickListener(this, 2))
        mViewBinding.tvPolicyAgreement.text = SpanUtils().append("我已阅读并同意").apply {
            // setClickSpan colours the link and underlines it (true), so tapping it reaches the
            // given listener.
            append("《用户协议》").setClickSpan(Color.parseColor("#1E88E5"), true, OtherNumberLoginClickListener(this@OtherNumberLoginFragment, 3))
        }.append("和").apply {
            append("《隐私协议》").setClickSpan(Color.parseColor("#1E88E5"), true, OtherNumberLoginClickListener(this@OtherNumberLoginFragment, 4))
        }.create()
        // Click spans only respond to taps when the TextView uses LinkMovementMethod.
        mViewBinding.tvPolicyAgreement.movementMethod = LinkMovementMethod()

    }

    /**
     * 登录
     */
    private fun onLoginClick(v: View) {
        if (!mViewBinding.cbArgument.isChecked) {
            showToast("请同意服务条款")
            return
        }
        val phoneNum = mViewBinding.etPhone.text.toString().trim()
        val verifyCode = mViewBinding.etCode.text.toString().trim()
        if (!checkPhoneNum(phoneNum)) {
            return
        }
        if (!checkVerifyCode(verifyCode)) {
            return
        }
        // UMSMS checks the code, and the login request is sent only from the success callback.
        UMSMS.commitVerificationCode(phoneNum, verifyCode, object : UMSMSCheckListener {
            override fun checkCodeFailed(code: Int, message: String?) {
                logd("验证码验证失败：code -- $code, message -- $message")
                showToast("验证码验证失败，错误码：$code")
            }

            override fun checkCodeSuccess(body: String?) {
                body?.let { logd(it) }
                requireActivity().runOnUiThread {
                    // Only the phone number is passed to doLogin; its result arrives through
                    // mAccountLD, which initData observes.
                    mViewModel.doLogin(phoneNum)
                }
            }
        })
    }

    override fun initData() {
        mViewModel.mAccountLD.observe(viewLifecycleOwner) {
            // The !! throws if the LiveData emits null; otherwise the account is broadcast to
            // LoginEvent subscribers before the activity closes.
            LiveEventBus.get(LoginEvent::class.java).post(LoginEvent(it!!))
            requireActivity().finish()
        }
    }
}
