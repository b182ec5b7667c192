/*
 * Base activity that wraps each subclass layout in a vertical LinearLayout with an optional
 * status-bar spacer and title bar. It then overlays a loading/empty/error layout whose ILce calls
 * go to a DefaultLceImpl. onCreate runs setContentView(getLayoutView()), which calls setupViews,
 * then registers with ActivityCollector and calls initView and initData; onDestroy unregisters.
 * setDataStatus maps LiveData Result values onto those state views.
 */
package com.zenmerel.core.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.gyf.immersionbar.ktx.statusBarHeight
import com.zenmerel.core.R
import com.zenmerel.core.base.lce.DefaultLceImpl
import com.zenmerel.core.base.lce.ILce
import com.zenmerel.core.util.dp2px
import com.zenmerel.core.util.showToast
import java.lang.ref.WeakReference

/**
 * BaseActivity
 *
 * 基类Activity
 */
@SuppressLint("Registered")
abstract class BaseActivity : AppCompatActivity(), ILce, BaseActivityInit {

    companion object {
        private const val TAG = "BaseActivity"

        @JvmStatic
        fun onRetryClick(activity: BaseActivity, view: View) {
            // Retrying reruns the whole initData load.
            activity.initData()
        }

        @JvmStatic
        fun onBackButtonClick(activity: BaseActivity, view: View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        @JvmStatic
        fun onRefreshClick(activity: BaseActivity, view: View) {
            activity.failedToRefreshData()
        }
    }


    /**
     * The same instance is needed for ActivityCollector.remove, which matches by reference
     * identity.
     */
    private var weakRefActivity : WeakReference<Activity>? = null

    @CallSuper
    override fun loadFinished() {
        // defaultLce is null until setupViews runs, so earlier calls do nothing.
        defaultLce?.loadFinished()
    }

    @CallSuper
    override fun startLoading() {
        defaultLce?.startLoading()
    }

    /**
     * 内容区域背景颜色
     */
    @ColorInt
    open fun getContentBgColor(): Int
        = Color.parseColor("#F0F0F0")

    /**
     * 当网络请求等发生错误，for example: API failure
     */
    override fun showLoadErrorView(tip: String, refreshCallback: () -> Unit) {
        defaultLce?.showLoadErrorView(tip, refreshCallback)
        // Runs after the delegate, and setOnClickListener replaces any earlier listener on
        // tv_refresh. loadErrorView is null before setupViews, so then nothing is attached.
        loadErrorView?.findViewById<View>(R.id.tv_refresh)
            ?.setOnClickListener(BaseActivityClickListener(this, 2))
    }

    /**
     * 当数据为空时的显示页面 AnyEmpty
     */
    override fun showNoContentView(tip: String) {
        defaultLce?.showNoContentView(tip)
    }

    /**
     * 当没有网络连接时显示的页面
     */
    override fun showBadNetworkView(listener: View.OnClickListener) {
        defaultLce?.showBadNetworkView(listener)
    }

    private var loading: View? = null
    private var noContentView: View? = null
    private var badNetworkView: View? = null
    private var loadErrorView: View? = null

    /**
     * 设置页面本来的状态栏的颜色,需要自己设置的时候可进行覆写
     */
    @ColorInt
    open fun getStatusBarColor(): Int
        = Color.WHITE

    /**
     * 刷新界面的回调
     */
    open fun failedToRefreshData() {}

    /**
     * 是否出现返回键
     */
    open fun showActionTitle(): Boolean = false

    open fun isSearchPage(): Boolean = false

    /**
     * set sub activity's action bar title
     */
    fun setActionTitleText(text: String) {
        // Only when showActionTitle() is true does setContentView inflate the action_title layout.
        if (!showActionTitle()) return
        findViewById<TextView>(R.id.tv_title).text = text
    }

    /**
     * 设置标题栏背景颜色
     */
    open fun setTitleBarColor(color: Int) {
        findViewById<View>(R.id.title_bar).setBackgroundColor(color)
    }

    open fun extendToStatusBar(): Boolean = false

    override fun initData() {}

    /**
     * 通用的网络请求错误时候的处理方式
     */
    fun <T> setDataStatus(dataLiveData: LiveData<Result<T>>, onDataStatus: (T) -> Unit) {

        // This activity is the lifecycle owner, so updates arrive only while it is active and stop
        // once it is destroyed.
        dataLiveData.observe(this) {
            // when the network is ok
            it.onSuccess { resultState ->

                if (resultState != null) {
                    // Hides the loading state before the caller's handler runs with the non-null
                    // value.
                    loadFinished()
                    onDataStatus(resultState)
                } else {
                    //数据为空，显示加载错误页面
                    showLoadErrorView("", ::failedToRefreshData)
                }
            }.onFailure {    // when the network is bad
                // A failed Result shows a toast and then the bad-network view; failedToRefreshData
                // is not called here.
                showToast(getString(R.string.bad_network_view_tip))
                showBadNetworkView(BaseActivityClickListener(this, 0))
            }
        }

    }

    /**
     * 把状态栏占位View、标题栏和内容View装进一个LinearLayout
     * 最后走setupViews()来完成loading等View的初始化
     */
    override fun setContentView(view: View?) {
        // Children are stacked top to bottom in the order they are added: spacer, title bar, then
        // content.
        val contentView = LinearLayout(this) // 总体布局
        contentView.setBackgroundColor(getContentBgColor())
        contentView.orientation = LinearLayout.VERTICAL
        if(!extendToStatusBar()) {
            //先给statusBar填补一个View
            val statusBar = View(this)
            statusBar.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight)
            statusBar.setBackgroundColor(getStatusBarColor())
            contentView.addView(statusBar)
        }

        if(showActionTitle()) {
            val titleBar =
                layoutInflater.inflate(R.layout.action_title, contentView, true)
            val tvBack = titleBar.findViewById<View>(R.id.tv_back)
            tvBack.setOnClickListener(BaseActivityClickListener(this, 1))
        }
        // MATCH_PARENT height inside the vertical layout gives the content the height left below
        // the spacer and title bar.
        contentView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        super.setContentView(contentView)
        // setupViews must follow super.setContentView because addContentView adds to the window
        // content that call installed.
        setupViews()
    }

    /**
     * These overloads are empty, so only the View overload builds the wrapped layout.
     */
    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        //NOte:Not to do anything
    }
    override fun setContentView(@LayoutRes layoutResID: Int) {
        //NOte:Not to do anything
    }

    public override fun attachBaseContext(newBase: Context?) {
        // 固定字体缩放比例，不跟随系统设置
        val configuration = Configuration(newBase?.resources?.configuration)
        configuration.fontScale = 1.0f
        // A null newBase reaches super as null, because both safe calls short-circuit.
        super.attachBaseContext(newBase?.createConfigurationContext(configuration))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // remove the default titleBar
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        // 改变navigation bar颜色
        window.navigationBarColor = getStatusBarColor()

        super.onCreate(savedInstanceState)
        // The layout, and so the LCE views, exist before initView and initData run.
        setContentView(getLayoutView())
        weakRefActivity = WeakReference(this)
        ActivityCollector.add(weakRefActivity)
        initView()
        initData()
    }



    private var defaultLce: ILce? = null


    /**
     * 在内容区域之上加入lce布局，并初始化默认的ILce
     */
    open fun setupViews() {
        val lceLayout =
                View.inflate(this, R.layout.layout_lce, null).also { lce ->
                    val layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                        // For example, a landscape page that is not a search page gets 55dp;
                        // portrait, or any search page, gets 70dp.
                        val dp = if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT && !isSearchPage()) 55f else 70f
                        topMargin = this@BaseActivity.dp2px(dp)
                    }
                    // addContentView places the LCE layout above the existing content, so its
                    // views cover the content below the top margin.
                    addContentView(lce, layoutParams)
                }
        // 获取这四个状态View
        loading = lceLayout.findViewById(R.id.loading)
        noContentView = lceLayout.findViewById(R.id.noContentView)
        badNetworkView = lceLayout.findViewById(R.id.badNetworkView)
        loadErrorView = lceLayout.findViewById(R.id.loadErrorView)

        // 判断各个布局初始化是否正常？
        if (loading == null) {
            Log.e(TAG, "loading is null")
        }
        if (badNetworkView == null) {
            Log.e(TAG, "badNetworkView is null")
        }
        if (loadErrorView == null) {
            Log.e(TAG, "loadErrorView is null")
        }
        //设置一个默认的ILce
        defaultLce = DefaultLceImpl(loading, loadErrorView, badNetworkView, noContentView)
        // Calls loadFinished on the new delegate, so the overlay starts in the finished state and
        // not the loading one.
        loadFinished()
    }


    public override fun onDestroy() {
        super.onDestroy()
        // Drops this activity's entry so finishAll and finishIfExist no longer reach it.
        ActivityCollector.remove(weakRefActivity)
    }

}
