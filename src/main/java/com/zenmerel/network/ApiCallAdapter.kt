/*
 * Adapts each Retrofit call that yields an ApiResponse into an ApiCall. It also tells Retrofit
 * which body type to convert, based on the declared return type.
 */
package com.zenmerel.network

import com.zenmerel.model.netbean.ApiResponse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter

/**
 * @Description: retrofit接口返回值处理类
 */
class ApiCallAdapter(private val returnType: Type) :
    CallAdapter<ApiResponse<*>, ApiCall> {

    override fun adapt(call: Call<ApiResponse<*>>): ApiCall {
        return ApiCall(call)
    }

    /**
     * For example, a declared Call<ApiResponse<String>> gives ApiResponse<String>, while a
     * declared ApiResponse<String> is returned unchanged. Only the first type argument is read.
     */
    override fun responseType(): Type {
        // 判断接口定义的返回值是否为 Call
        return if (returnType is ParameterizedType && returnType.rawType == Call::class.java)
        // 如果返回值为 Call，这里就取出 Call 里的泛型类型作为响应类型
            returnType.actualTypeArguments[0]
        // 否则直接使用接口定义的返回值类型
        else
            returnType
    }

}
