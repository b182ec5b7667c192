/*
 * Holds a list item's ViewBinding and passes its root to RecyclerView.ViewHolder.
 */
package com.zenmerel.core.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseBindingViewHolder<T:ViewBinding>(val viewBinding: T):RecyclerView.ViewHolder(viewBinding.root) {
}
