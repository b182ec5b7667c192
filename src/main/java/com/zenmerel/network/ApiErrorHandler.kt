/*
 * Hook that ApiCall calls with non-200 responses and wrapped transport failures before returning
 * them.
 */
package com.zenmerel.network

import com.zenmerel.model.netbean.ApiResponse

/**
 * @Description: 处理取到异常错误结果的类
 */
class ApiErrorHandler {
    fun onHandleError(
        response: ApiResponse<*>
    ) {

    }
}
