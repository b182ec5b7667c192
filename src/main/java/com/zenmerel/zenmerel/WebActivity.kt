/*
 * Shows the page whose URL arrives in the EXTRA_URL intent extra inside a WebView, with JavaScript
 * and DOM storage enabled. When a page finishes loading, its title becomes the action bar title,
 * and the progress bar follows the loading progress. Links with other schemes are passed to
 * whichever app can open them. The back button steps through the web history before it closes the
 * screen.
 */
package com.zenmerel.zenmerel

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.gyf.immersionbar.ImmersionBar
import com.zenmerel.core.base.BaseBindingActivity
import com.zenmerel.zenmerel.databinding.ActivityWebBinding

class WebActivity : BaseBindingActivity<ActivityWebBinding>() {
    companion object {
        const val EXTRA_URL = "EXTRA_URL"
    }

    override fun showActionTitle(): Boolean {
        return true
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .navigationBarColorInt(Color.WHITE)
            .init()

        mViewBinding.webView.settings.javaScriptEnabled = true
        mViewBinding.webView.settings.domStorageEnabled = true
        // A missing extra becomes an empty string, so loadUrl always gets a non-null argument.
        val url = intent.getStringExtra(EXTRA_URL) ?: ""
        mViewBinding.webView.loadUrl(url)
        mViewBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                this@WebActivity.setActionTitleText(view.title ?: "")
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning false lets the WebView load http, https and file URLs itself; a null
                // request is treated the same way.
                val url: Uri = request?.url ?: return false
                // Non-web schemes are handed to another app if one can handle them
                if (url.scheme != "http" && url.scheme != "https" && url.scheme != "file") {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(url)
                    // When no app can handle the intent, returning true drops the link, so the
                    // WebView never tries to load a scheme it cannot show.
                    intent.resolveActivity(this@WebActivity.packageManager) ?: return true

                    this@WebActivity.startActivity(intent)
                    return true
                }
                return false
            }
        }

        mViewBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // At 100 the bar is hidden; any lower value shows it again, so it reappears when
                // the next page starts loading.
                if (newProgress == 100) {
                    this@WebActivity.mViewBinding.progressBar.visibility = View.GONE
                } else {
                    this@WebActivity.mViewBinding.progressBar.visibility = View.VISIBLE
                    this@WebActivity.mViewBinding.progressBar.progress = newProgress
                }
            }
        }
        // The callback is created enabled, so every back press comes here: it goes back one page
        // while the history allows and finishes the activity only at the first page.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (this@WebActivity.mViewBinding.webView.canGoBack()) {
                    this@WebActivity.mViewBinding.webView.goBack()
                } else {
                    this@WebActivity.finish()
                }
            }

        })

        // The tv_back view closes the screen at once, skipping the web history that the back press
        // walks through.
        findViewById<View>(com.zenmerel.core.R.id.tv_back).setOnClickListener {
            this.finish()
        }
    }
}
