/*
 * Sealed, so a when over loading states can be exhaustive.
 */
package com.zenmerel.core.base

sealed class LoadDataState
