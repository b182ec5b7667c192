package com.zenmerel.core.base

/**
 * Posted when a request starts; what is the request id given to getData.
 */
data class LoadingData(val what: Int) : LoadDataState()
