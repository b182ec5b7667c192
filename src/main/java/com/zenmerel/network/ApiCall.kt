/*
 * Wraps a Retrofit call so each request is logged with its outcome and elapsed time, and each
 * result reaches the caller as an ApiResponse carrying the response headers. enqueue and execute
 * follow the same path: log the request, run the wrapped call and log the result. A missing body
 * is replaced with ApiError, a ResponseHeader is attached, and any code other than 200 goes to
 * errorHandler. They differ on transport failure: enqueue wraps the throwable in OtherError and
 * delivers it as a success, while execute logs it and rethrows it.
 */
package com.zenmerel.network

import com.zenmerel.model.netbean.ApiResponse
import com.zenmerel.model.netbean.ResponseHeader

import okhttp3.Request

import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * @Description: retrofit接口返回值处理类
 */
class ApiCall constructor(
    private val realCall: Call<ApiResponse<*>>,
    private val errorHandler: ApiErrorHandler = ApiErrorHandler(),
    private val apiLogPrinter: ApiLogPrinter = ApiLogPrinter()
) : Call<ApiResponse<*>> {

    private fun logRequest(request: Request) {
        apiLogPrinter.logRequest(request)
    }

    /**
     * On failure there is no Response, so the raw response and realData passed to the printer are
     * both null, and callers pass -1 as the time.
     */
    private fun logResponse(
        // 是否请求成功
        isSucceed: Boolean,
        // 返回值
        response: Response<ApiResponse<*>>?,
        // 异常信息
        throws: Throwable?,
        // 耗时，单位毫秒
        spentTime: Long
    ) {
        val rawResponse: okhttp3.Response? = response?.raw()
        val realData = response?.body()?.realData
        apiLogPrinter.logResult(isSucceed, rawResponse, realData, throws, spentTime)
    }

    override fun enqueue(callback: Callback<ApiResponse<*>>) {
        val requestTime = System.currentTimeMillis()
        val request = realCall.request()
        logRequest(request)
        return realCall.enqueue(object : Callback<ApiResponse<*>> {

            override fun onResponse(
                call: Call<ApiResponse<*>>,
                response: Response<ApiResponse<*>>
            ) {
                // 接口请求成功
                // 打印响应日志
                this@ApiCall.logResponse(true, response, null, System.currentTimeMillis() - requestTime)
                val responseHeader = ResponseHeader(response.headers())
                // Retrofit leaves body() null for non-2xx HTTP statuses and bodiless replies, so
                // such replies reach the callback as an ApiError rather than a null.
                val responseBody = response.body() ?: ApiResponse.ApiError<Any>("请求出错，未知错误")
                responseBody.header = responseHeader
                // 所有错误异常处理放在这里
                if (responseBody.code != 200) {
                    this@ApiCall.errorHandler.onHandleError(responseBody)
                }
                callback.onResponse(this@ApiCall, Response.success(responseBody))
            }

            override fun onFailure(call: Call<ApiResponse<*>>, throwable: Throwable) {
                // 接口请求失败
                // 打印请求日志
                this@ApiCall.logResponse(false, null, throwable, -1)
                val responseBody = ApiResponse.OtherError<Any>(throwable)
                this@ApiCall.errorHandler.onHandleError(responseBody)
                // The callback's onFailure is never called: a network error arrives as a
                // successful Response whose body is OtherError, so callers must check the code.
                return callback.onResponse(
                    this@ApiCall,
                    Response.success(responseBody)
                )
            }
        })
    }

    override fun execute(): Response<ApiResponse<*>> {
        val requestTime = System.currentTimeMillis()
        val request = realCall.request()
        logRequest(request)
        // Result.map does not catch, so onFailure below only sees exceptions thrown by
        // realCall.execute, not by the mapping block.
        return runCatching {
            realCall.execute()
        }.map {
            // 当接口请求无网络时，这里其实就不会走了，而是直接在 onFailure 中抛异常
            logResponse(
                true,
                it,
                null,
                System.currentTimeMillis() - requestTime
            )
            // Wrapped as enqueue does: a null body becomes an ApiError carrying the headers.
            val responseBody = it.body() ?: ApiResponse.ApiError<Any>("请求出错，未知错误")
            responseBody.header = ResponseHeader(it.headers())
            if (responseBody.code != 200) {
                errorHandler.onHandleError(responseBody)
            }
            Response.success(responseBody)
        }.onFailure {
            logResponse(
                false,
                null,
                it,
                -1
            )
            throw it
        }.getOrThrow()
    }

    /**
     * The clone gets new default errorHandler and apiLogPrinter instances, not this call's own.
     */
    override fun clone(): ApiCall {
        return ApiCall(realCall.clone())
    }

    /**
     * This method and those below delegate straight to realCall, so cancel and timeout act on the
     * wrapped call.
     */
    override fun request(): Request {
        return realCall.request()
    }

    override fun isExecuted(): Boolean {
        return realCall.isExecuted
    }

    override fun cancel() {
        realCall.cancel()
    }

    override fun isCanceled(): Boolean {
        return realCall.isCanceled
    }

    override fun timeout(): Timeout {
        return realCall.timeout()
    }
}
