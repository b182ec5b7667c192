package com.zenmerel.network

import com.zenmerel.model.netbean.ApiResponse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Hands Call<ApiResponse<...>> (what suspend functions become) to ApiCallAdapter; other return
 * types are left to Retrofit's defaults.
 */
class ApiCallFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? =
        if (getRawType(returnType) == Call::class.java && returnType is ParameterizedType &&
            getRawType(getParameterUpperBound(0, returnType)) == ApiResponse::class.java
        ) ApiCallAdapter(returnType) else null
}
