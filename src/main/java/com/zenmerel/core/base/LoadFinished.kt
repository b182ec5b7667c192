/*
 * Final loading state posted by loadFinished; throwable is null on success.
 */
package com.zenmerel.core.base

data class LoadFinished(var isSucceed:Boolean,val throwable: Throwable?):LoadDataState()
