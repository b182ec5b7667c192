/*
 * Builds a fragment's content view by reflectively calling the static inflate method of the
 * subclass's ViewBinding type argument, then keeps that binding.
 */
package com.zenmerel.core.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

abstract class BaseBindingFragment<T: ViewBinding>:BaseFragment() {
    /**
     * Set only in getLayoutView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding:T
    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?,attachToRoot:Boolean): View {
        // Resolve the binding class from the subclass's type argument and call its static inflate()
        var type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        var method = (type as Class<*>).getMethod(
            "inflate",
            LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        )
        // The receiver is null because inflate is static, and false leaves the root unattached to
        // container.
        mViewBinding = method( null,inflater, container, false) as T
        return mViewBinding.root
    }
}
