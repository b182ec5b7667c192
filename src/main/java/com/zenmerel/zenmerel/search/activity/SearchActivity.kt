/*
 * Runs a search screen: a title bar with an input, a search button and a back button sits above a
 * fragment container that starts with an input fragment and then shows a result fragment. A
 * keyword can come from typed text, the keyboard's search action, the view model's keyword
 * LiveData, or an intent extra in market-checking mode. Every path ends in showSearchResult, which
 * adds or updates the result fragment and, outside that mode, also stores the keyword in history
 * and refreshes the input fragment. The input fragment field is set only in initView's non-market
 * branch, so history handling depends on that branch having run.
 */
package com.zenmerel.zenmerel.search.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.zenmerel.core.base.BaseBindingActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.databinding.ActivitySearchBinding
import com.zenmerel.zenmerel.search.fragment.SearchInputFragment
import com.zenmerel.zenmerel.search.fragment.SearchResultFragment
import com.zenmerel.zenmerel.search.viewmodel.SearchViewModel

class SearchActivity : BaseBindingActivity<ActivitySearchBinding>() {
    override fun extendToStatusBar(): Boolean {
        return true
    }

    private val mViewModel: SearchViewModel by viewModels()
    private lateinit var mSearchInputFragment: SearchInputFragment

    override fun initData() {
        // An observed keyword is copied into the input with the cursor at its end, then a
        // search-button click is simulated so it takes the same path as a manual search.
        mViewModel.mSearchKeywordLD.observe(this) {
            //关键字为空时不处理
            if (it.isEmpty()) {
                return@observe
            }

            mViewBinding.includedSearchTitle.etInput.setText(it)
            mViewBinding.includedSearchTitle.etInput.setSelection(it.length)

            runOnUiThread {
                mViewBinding.includedSearchTitle.tvSearch.performClick()
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .navigationBarColorInt(Color.WHITE)
            .init()

        mViewBinding.viewStatusBar.layoutParams.height = this.statusBarHeight

        // The title area is 45dp plus the status bar; for example, at density 3 with a 72px status
        // bar, this is 135 + 72 = 207px.
        mViewBinding.statueBarView.layoutParams.height = SizeUtils.dp2px(45f) + this.statusBarHeight

        // In this mode the input fragment is never created, and results show at once for the
        // intent keyword, which is empty if the extra is absent.
        if (Config.isMarketCheckingMode) {
            //跳转过来之前即设置了关键字
            val keywordString = intent.getStringExtra("KEYWORD") ?: ""
            mViewBinding.includedSearchTitle.etInput.hint = "花儿与少年"
            mViewBinding.includedSearchTitle.etInput.setText(keywordString)
            mViewBinding.includedSearchTitle.etInput.setSelection(keywordString.length)

            showSearchResult(keywordString)
        } else {
            // A recreated screen gets its input fragment back from the fragment manager.
            mSearchInputFragment = supportFragmentManager.fragments.filterIsInstance<SearchInputFragment>().firstOrNull() ?: SearchInputFragment()
            // The fragment is added only when it is not already attached, which avoids a second
            // copy after recreation.
            if (!mSearchInputFragment.isAdded) {
                supportFragmentManager.beginTransaction()
                    .add(mViewBinding.flFragmentContainer.id, mSearchInputFragment)
                    .commit()
            }
        }

        mViewBinding.includedSearchTitle.tvSearch.setOnClickListener(SearchActivityClickListener(this, 0))
        // Only the search action is consumed; any other action returns false, so default handling
        // still runs.
        mViewBinding.includedSearchTitle.etInput.setOnEditorActionListener { textView, action, keyEvent ->
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                onSearchClick(this, mViewBinding.includedSearchTitle.etInput)
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }
        mViewBinding.includedSearchTitle.tvBack.setOnClickListener(SearchActivityClickListener(this, 1))

        //输入框获取焦点
        mViewBinding.includedSearchTitle.etInput.requestFocus()
    }

    companion object {
        //搜索
        @JvmStatic
        fun onSearchClick(activity: SearchActivity, view: View?) = with(activity) {
            //输入框有内容取内容
            val keyword = mViewBinding.includedSearchTitle.etInput.text.toString().trim()
            // An empty trimmed input falls back to the hint, so tapping search on an empty field
            // searches for the hint text.
            showSearchResult(keyword.ifEmpty {
                mViewBinding.includedSearchTitle.etInput.hint.toString().trim()
            })
            //收起键盘
            KeyboardUtils.hideSoftInput(this)
        }

        @JvmStatic
        fun onBackClick(activity: SearchActivity, view: View?) = activity.finish()
    }

    //关键字
    private fun showSearchResult(keyword: String) {

        // The first search adds a result fragment over the input fragment. Outside market mode it
        // is pushed on the back stack, so back returns to the input. Later searches reuse the
        // current result fragment through updateKeyword.
        if (supportFragmentManager.findFragmentById(mViewBinding.flFragmentContainer.id)?.javaClass != SearchResultFragment::class.java) {
            supportFragmentManager.beginTransaction()
                .add(mViewBinding.flFragmentContainer.id, SearchResultFragment().apply {
                    arguments = Bundle().apply {
                        putString("KEYWORD", keyword)
                    }
                }).apply {
                    if (!Config.isMarketCheckingMode) {
                        addToBackStack("back_input")
                    }

                }.commit()
        } else {
            //backstack中无需呢个他，只需要找当前的即可
            val fragment = supportFragmentManager.findFragmentById(mViewBinding.flFragmentContainer.id)
            if (fragment != null) {
                (fragment as SearchResultFragment).updateKeyword(keyword)
            }
        }

        //开放搜索的时候 添加到历史记录
        if (!Config.isMarketCheckingMode) {
            // This line and the following refresh rely on mSearchInputFragment being initialized,
            // which only happens outside market-checking mode.
            Config.addSearchRecord(keyword)

            //更新ui
            mSearchInputFragment.updateRecord()
        }
    }
}
