/*
 * Picks converters by declared type. responseBodyConverter claims only types whose raw class is
 * ApiResponse and returns null otherwise, so Retrofit asks the next factory. requestBodyConverter
 * claims every body type.
 */
package com.zenmerel.network

import com.google.gson.Gson
import com.zenmerel.model.netbean.ApiResponse

import java.lang.reflect.Type

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Responses typed ApiResponse<...> go through ApiResponseBodyConverter; request bodies go out as
 * Gson JSON.
 */
class ApiConverterFactory(private val gson: Gson = Gson()) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (getRawType(type) == ApiResponse::class.java) ApiResponseBodyConverter(gson, type) else null

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = Converter<Any, RequestBody> {
        // Serializing against the declared type rather than the runtime class keeps generic
        // parameters, and the media type marks the body as UTF-8 JSON.
        gson.toJson(it, type).toRequestBody("application/json; charset=UTF-8".toMediaType())
    }
}
