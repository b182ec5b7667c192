/*
 * Builds each fragment view in two layers: the subclass's content from getLayoutView, and over it
 * the layout_lce state views wrapped in a DefaultLceImpl. The ILce calls delegate to that wrapper,
 * which shows one state view or hides all to reveal the content. Once the view exists, initView
 * and then initData run; setDataStatus maps a LiveData of Result onto these states, and the
 * companion functions rerun initData or failedToRefreshData for a given fragment.
 */
package com.zenmerel.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.zenmerel.core.R
import com.zenmerel.core.base.lce.DefaultLceImpl
import com.zenmerel.core.base.lce.ILce
import com.zenmerel.core.util.showToast

/**
 * 基类Fragment: lays the lce state views over the content of getLayoutView, then calls initView
 * and initData once the view exists.
 */
abstract class BaseFragment : Fragment(), ILce, BaseFragmentInit {

    companion object {
        @JvmStatic
        fun onRetryClick(fragment: BaseFragment, view: View) {
            fragment.initData()
        }

        @JvmStatic
        fun onRefreshClick(fragment: BaseFragment, view: View) {
            fragment.failedToRefreshData()
        }
    }

    /**
     * Null when isAddLoadingView is false: then the load and show*View calls do nothing.
     */
    private var defaultLce: ILce? = null
    private var loadErrorView: View? = null

    /**
     * 是否在内容之上加入lce布局
     */
    open fun isAddLoadingView(): Boolean = true

    /**
     * 刷新界面的回调
     */
    open fun failedToRefreshData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = getLayoutView(inflater, container, false)
        // Without the state layer the content view is returned as is, and defaultLce and
        // loadErrorView stay null, so every ILce call below does nothing.
        if (!isAddLoadingView()) return view
        val root = FrameLayout(requireContext())
        root.addView(view, MATCH_PARENT, MATCH_PARENT)
        val lce = inflater.inflate(R.layout.layout_lce, root, false)
        // Added after the content, so the FrameLayout draws it on top.
        root.addView(lce, MATCH_PARENT, MATCH_PARENT)
        loadErrorView = lce.findViewById(R.id.loadErrorView)
        defaultLce = DefaultLceImpl(lce.findViewById(R.id.loading), loadErrorView,
            lce.findViewById(R.id.badNetworkView), lce.findViewById(R.id.noContentView))
        // Hides every state view, so the content shows until a subclass calls startLoading or one
        // of the show methods.
        loadFinished()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first, so views are ready before any request started by initData can
        // update them.
        initView()
        initData()
    }

    @CallSuper
    override fun startLoading() {
        defaultLce?.startLoading()
    }

    @CallSuper
    override fun loadFinished() {
        defaultLce?.loadFinished()
    }

    override fun showLoadErrorView(tip: String, refreshCallback: () -> Unit) {
        defaultLce?.showLoadErrorView(tip, refreshCallback)
        // As in BaseActivity, tapping refresh runs failedToRefreshData.
        loadErrorView?.findViewById<View>(R.id.tv_refresh)
            ?.setOnClickListener(BaseFragmentClickListener(this, 1))
    }

    override fun showNoContentView(tip: String) {
        defaultLce?.showNoContentView(tip)
    }

    override fun showBadNetworkView(listener: View.OnClickListener) {
        defaultLce?.showBadNetworkView(listener)
    }

    /**
     * 通用的网络请求错误时候的处理方式
     */
    fun <T> setDataStatus(dataLiveData: LiveData<Result<T>>, onDataStatus: (T) -> Unit) {
        // viewLifecycleOwner throws unless the fragment has a view, so this must be called between
        // onCreateView and onDestroyView; the observer is removed when that view is destroyed.
        dataLiveData.observe(viewLifecycleOwner) {
            it.onSuccess { resultState ->
                if (resultState != null) {
                    loadFinished()
                    onDataStatus(resultState)
                } else {
                    // A successful Result holding null counts as a load error; the empty tip keeps
                    // the text the error view already has.
                    showLoadErrorView("", ::failedToRefreshData)
                }
            }.onFailure {
                showToast(getString(R.string.bad_network_view_tip))
                // Retrying runs initData again.
                showBadNetworkView(BaseFragmentClickListener(this, 0))
            }
        }
    }
}
