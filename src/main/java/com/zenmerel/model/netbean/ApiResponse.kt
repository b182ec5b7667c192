/*
 * Represents a request result as one of three closed cases: Success with parsed data, ApiError for
 * a server-reported failure, OtherError wrapping a thrown exception. None of the subclasses sets
 * header, so it stays null.
 */
package com.zenmerel.model.netbean

/**
 * 数据请求返回的Body部分的Model，带有网络请求成功和失败的处理
 */
sealed class ApiResponse<T>(
    var message: String? = "",
    var time: String = "",
    var code: Int = 0,
    var success: Boolean = false,
    var realData: String? = "",
    var header: ResponseHeader? = null
) {
    /**
     * Always passes success = true and forwards realData to the base.
     */
    class Success<T>(
        var data: T? = null,
        realData: String? = "",
        message: String? = "",
        time: String = "",
        code: Int = 0
    ) : ApiResponse<T>(message, time, code, true, realData)

    /**
     * Success is always false, and realData keeps its default.
     */
    class ApiError<T>(
        message: String? = "",
        time: String = "",
        code: Int = 0
    ) : ApiResponse<T>(message, time, code, false)

    /**
     * The message comes from the throwable, so it may be null.
     */
    class OtherError<T>(var error: Throwable) : ApiResponse<T>(error.message, success = false)
}
