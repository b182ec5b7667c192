/*
 * Builds a search entry screen where the keyword box, the search button and three tag views all
 * feed their text into doSearch, which opens SearchActivity with the keyword under the "KEYWORD"
 * extra. A footer TextView carries two clickable spans that open AboutUsActivity and
 * FeedbackActivity. The status bar is hidden and the navigation bar is set to white.
 */
package com.zenmerel.zenmerel.check

import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.zenmerel.core.base.BaseBindingActivity
import com.blankj.utilcode.util.SpanUtils
import com.zenmerel.zenmerel.databinding.ActivityMarketCheckingBinding
import com.zenmerel.zenmerel.profile.activity.AboutUsActivity
import com.zenmerel.zenmerel.profile.activity.FeedbackActivity
import com.zenmerel.zenmerel.search.activity.SearchActivity

class MarketCheckingActivity : BaseBindingActivity<ActivityMarketCheckingBinding>() {
    override fun initView() {
        ImmersionBar.with(this).navigationBarColorInt(Color.WHITE)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()

        // An empty input falls back to the hint text as the keyword
        mViewBinding.tvSearch.setOnClickListener {
            val keyword = mViewBinding.etKeyword.text.toString().trim()
            doSearch(if (keyword.isEmpty()) mViewBinding.etKeyword.hint.toString().trim() else keyword)
        }

        mViewBinding.tag1.setOnClickListener {
            if (it is TextView) {
                // A null text becomes an empty string, so a tag with no text or only blank text
                // starts no search; tag2 and tag3 follow the same rule.
                val text = it.text?.trim() ?: ""
                if (text.isNotEmpty()) {
                    doSearch(text.toString())
                }
            }
        }
        mViewBinding.tag2.setOnClickListener {
            if (it is TextView) {
                val text = it.text?.trim() ?: ""
                if (text.isNotEmpty()) {
                    doSearch(text.toString())
                }
            }
        }
        mViewBinding.tag3.setOnClickListener {
            if (it is TextView) {
                val text = it.text?.trim() ?: ""
                if (text.isNotEmpty()) {
                    doSearch(text.toString())
                }
            }
        }

        mViewBinding.tvUserAgreement.text =
            SpanUtils().append("关于我们").setClickSpan(Color.parseColor("#757575"), false) {
                startActivity(
                    Intent(
                        this, AboutUsActivity::class.java
                    )
                )
            }.append(" | ").append("意见反馈").setClickSpan(Color.parseColor("#757575"), false) {
                startActivity(
                    Intent(
                        this, FeedbackActivity::class.java
                    )
                )
            }.create()

        // The click spans receive taps only once LinkMovementMethod is set, and the transparent
        // highlight color removes the background drawn over a pressed span.
        mViewBinding.tvUserAgreement.movementMethod = LinkMovementMethod()
        mViewBinding.tvUserAgreement.highlightColor = Color.TRANSPARENT

    }

    private fun doSearch(keyword: String) {
        // Guards every caller, so a blank keyword opens nothing; for example, an empty box whose
        // hint is also empty.
        if (keyword.isEmpty()) {
            return
        }
        val intent = Intent(this, SearchActivity::class.java)
        intent.putExtra("KEYWORD", keyword)
        startActivity(intent)
    }

    /**
     * Returning true tells the base activity that content extends into the status bar area, which
     * matches the status bar hidden in initView.
     */
    override fun extendToStatusBar(): Boolean {
        return true
    }
}
