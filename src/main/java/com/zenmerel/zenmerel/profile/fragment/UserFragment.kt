/*
 * Builds the profile page: it shows either a visitor prompt or the current account's name, ID and
 * VIP badge, hosts a watch-history child fragment, and opens the other profile screens when views
 * are tapped. Account state is read from Config.mCurrAccount each time the header is redrawn, so
 * every refresh path ends in fillingUserView. Login runs as a chain: the helper built in onCreate
 * gets a token, UserViewModel.doVerify checks it, and mLoginLD then rebroadcasts a LoginEvent on
 * LiveEventBus. The bus observers and click listeners reach the private handlers through the
 * static forwarders in the companion object.
 */
package com.zenmerel.zenmerel.profile.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.zenmerel.core.base.BaseBindingFragment
import com.zenmerel.core.util.showToast
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.databinding.FragmentUserPageBinding
import com.zenmerel.zenmerel.event.AccountUpdateEvent
import com.zenmerel.zenmerel.event.LoginEvent
import com.zenmerel.zenmerel.event.LogoutEvent
import com.zenmerel.zenmerel.profile.activity.FollowingActivity
import com.zenmerel.zenmerel.profile.activity.LikeVideoActivity
import com.zenmerel.zenmerel.profile.activity.SetPlaySpeedActivity
import com.zenmerel.zenmerel.profile.activity.SettingActivity
import com.zenmerel.zenmerel.profile.activity.WatchHistoryActivity
import com.zenmerel.zenmerel.profile.util.LaunchLoginHelper
import com.zenmerel.zenmerel.profile.viewmodel.UserViewModel
import com.zenmerel.zenmerel.vip.VipBenefitsActivity
import com.zenmerel.model.netbean.VisitorAccount
import com.jeremyliao.liveeventbus.LiveEventBus

class UserFragment : BaseBindingFragment<FragmentUserPageBinding>() {

    private val mViewModel: UserViewModel by viewModels()
    /**
     * Created in onCreate, before any view code runs; it must exist before fillingUserView handles
     * a signed-in account, or the lateinit access throws.
     */
    private lateinit var mLoginHelper: LaunchLoginHelper

    /**
     * Redraws the header from the global account. For example, vipLevel 3 shows the VIP badge and
     * vipLevel 0 hides it. A non-visitor account also closes the login page, so a finished login
     * dismisses that screen here.
     */
    private fun fillingUserView() {
        val account = Config.mCurrAccount
        if (account is VisitorAccount) {
            // 游客 展示默认数据
            mViewBinding.tvName.text = "点击登录"
            mViewBinding.llId.visibility = View.GONE
        } else {
            // 已登录 展示用户信息
            mViewBinding.apply {
                llId.visibility = View.VISIBLE
                tvName.text = account.nickName
                tvId.text = "ID：${account.userId}"
                ivVipFlag.visibility = if (account.vipLevel > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            mLoginHelper.quitLoginPage()
        }
    }

    /**
     * Replaces any watch-history fragment in the container with a new instance, so its data
     * reloads for whoever is now signed in. The remove and the add share one transaction, so the
     * old fragment never sits next to the new one.
     */
    private fun loadWatchHistory() {
        val fragmentById = childFragmentManager.findFragmentById(mViewBinding.flWatchHistory.id)
        val transaction = childFragmentManager.beginTransaction()
        if (fragmentById != null) {
            transaction.remove(fragmentById)
        }
        val targetFragment = UserPageWatchHistoryFragment()
        transaction.add(mViewBinding.flWatchHistory.id, targetFragment)
        // Commits synchronously and does not throw if state has already been saved, so a login or
        // logout event arriving while the page is in the background can still swap the fragment.
        transaction.commitNowAllowingStateLoss()
    }

    private fun onAccountUpdate(event: AccountUpdateEvent) {
        fillingUserView()
    }

    /**
     * A change of identity needs both a header redraw and a fresh history list; an account update
     * only redraws the header.
     */
    private fun onLogin(event: LoginEvent) {
        fillingUserView()
        loadWatchHistory()
    }

    private fun onLogout(event: LogoutEvent) {
        fillingUserView()
        loadWatchHistory()
    }

    private fun openSettings() {
        startActivity(Intent(requireContext(), SettingActivity::class.java))
    }

    private fun openWatchHistory() {
        startActivity(Intent(requireContext(), WatchHistoryActivity::class.java))
    }

    private fun openLikeVideos() {
        startActivity(Intent(requireContext(), LikeVideoActivity::class.java))
    }

    private fun openFollowing() {
        startActivity(Intent(requireContext(), FollowingActivity::class.java))
    }

    private fun openPlaySpeed() {
        startActivity(Intent(requireContext(), SetPlaySpeedActivity::class.java))
    }

    /**
     * Only visitors start the login flow; for a signed-in account, taps on the avatar, name or ID
     * do nothing.
     */
    private fun onVisitorClick() {
        // 如果是游客 点击会唤起登录页面
        val account = Config.mCurrAccount
        if (account is VisitorAccount) {
            mLoginHelper.launchOneKeyLogin()
        }
    }

    private fun onFeedbackClick() {
        showToast("敬请期待")
    }

    private fun onServiceClick() {
        showToast("敬请期待")
    }

    private fun openVipBenefits() {
        startActivity(Intent(requireContext(), VipBenefitsActivity::class.java))
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed,
     * and a recreated view registers them again without duplicates.
     */
    override fun initData() {
        mViewModel.let { vm ->
            vm.mLoginLD.observe(viewLifecycleOwner) {
                // Turns a result from the view model into a bus-wide LoginEvent, so this fragment
                // and any other subscribers react through the same path.
                LiveEventBus.get(LoginEvent::class.java).post(LoginEvent(it))
            }
            vm.mAccountLD.observe(viewLifecycleOwner) {
                fillingUserView()
            }
        }

        // Each observer gets this fragment and a distinct integer that selects which event is
        // being handled.
        LiveEventBus.get(AccountUpdateEvent::class.java).observe(viewLifecycleOwner, UserLoginEventObserver(this, 0))
        LiveEventBus.get(LoginEvent::class.java).observe(viewLifecycleOwner, UserLoginEventObserver(this, 1))
        LiveEventBus.get(LogoutEvent::class.java).observe(viewLifecycleOwner, UserLoginEventObserver(this, 2))

        // Requests account data, which comes back through mAccountLD and triggers a header redraw.
        mViewModel.getUserInfo()
    }

    override fun initView() {
        // Draws the header once from whatever account is current before any network result
        // arrives.
        fillingUserView()
        loadWatchHistory()

        mViewBinding.let { vb ->
            vb.ivSetting.setOnClickListener(UserFragmentClickListener(this, 0))
            vb.tvMore.setOnClickListener(UserFragmentClickListener(this, 1))
            vb.tvLike.setOnClickListener(UserFragmentClickListener(this, 2))
            vb.tvFollow.setOnClickListener(UserFragmentClickListener(this, 3))
            vb.tvSpeed.setOnClickListener(UserFragmentClickListener(this, 4))

            // One shared listener serves the avatar, name and ID, so all three start the same
            // visitor action.
            val visitorClickListener = UserFragmentClickListener(this, 5)
            vb.ivAvatar.setOnClickListener(visitorClickListener)
            vb.tvName.setOnClickListener(visitorClickListener)
            vb.tvId.setOnClickListener(visitorClickListener)

            vb.tvFeedback.setOnClickListener(UserFragmentClickListener(this, 6))
            vb.tvService.setOnClickListener(UserFragmentClickListener(this, 7))

            vb.tvMessage.setOnClickListener(UserFragmentClickListener(this, 8))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The failure callback shows the helper's message as a toast. The success callback passes
        // the token to the view model for verification, and the result of that check returns
        // through mLoginLD.
        mLoginHelper = LaunchLoginHelper(requireContext(), object : LaunchLoginHelper.OneKeyLoginCallback {
            override fun failed(errorMsg: String) {
                this@UserFragment.showToast(errorMsg)
            }

            override fun success(token: String) {
                mViewModel.doVerify(token)
            }
        })
    }

    /**
     * Static entry points that take the fragment as their first argument and call its private
     * members, letting the listener and observer classes reach them. The View and event parameters
     * are passed through or ignored exactly as written.
     */
    companion object {
        @JvmStatic fun openSettings(fragment: UserFragment, view: View) = fragment.openSettings()
        @JvmStatic fun openWatchHistory(fragment: UserFragment, view: View) = fragment.openWatchHistory()
        @JvmStatic fun openLikeVideos(fragment: UserFragment, view: View) = fragment.openLikeVideos()
        @JvmStatic fun openFollowing(fragment: UserFragment, view: View) = fragment.openFollowing()
        @JvmStatic fun openPlaySpeed(fragment: UserFragment, view: View) = fragment.openPlaySpeed()
        @JvmStatic fun onVisitorClick(fragment: UserFragment, view: View) = fragment.onVisitorClick()
        @JvmStatic fun onFeedbackClick(fragment: UserFragment, view: View) = fragment.onFeedbackClick()
        @JvmStatic fun onServiceClick(fragment: UserFragment, view: View) = fragment.onServiceClick()
        @JvmStatic fun openVipBenefits(fragment: UserFragment, view: View) = fragment.openVipBenefits()
        @JvmStatic fun onAccountUpdate(fragment: UserFragment, event: AccountUpdateEvent) = fragment.onAccountUpdate(event)
        @JvmStatic fun onLogin(fragment: UserFragment, event: LoginEvent) = fragment.onLogin(event)
        @JvmStatic fun onLogout(fragment: UserFragment, event: LogoutEvent) = fragment.onLogout(event)
    }
}
