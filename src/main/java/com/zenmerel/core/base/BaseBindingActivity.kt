package com.zenmerel.core.base

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Subclasses must name the binding class directly as the type argument, as for BaseBindingFragment.
 */
abstract class BaseBindingActivity<T : ViewBinding> : BaseActivity() {
    lateinit var mViewBinding: T

    override fun getLayoutView(): View {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val method = (type as Class<*>).getMethod("inflate", LayoutInflater::class.java)
        @Suppress("UNCHECKED_CAST")
        mViewBinding = method(null, layoutInflater) as T
        return mViewBinding.root
    }
}
