/*
 * Reads a Retrofit response body as text and uses Gson to turn it into an ApiResponse subtype
 * chosen by the top-level "code" field. The wrapper's type arguments come from the
 * ParameterizedType given at construction, so the chosen subtype is parsed with the same payload
 * type. Every result, including a failure, carries the raw text in realData.
 */
package com.zenmerel.network

import com.google.gson.Gson
import com.zenmerel.model.netbean.ApiResponse

import java.io.BufferedReader
import java.io.StringReader
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter

class ApiResponseBodyConverter(
    private val gson: Gson,
    private val type: Type
) : Converter<ResponseBody, ApiResponse<out Any>> {

    init {
        // Construction fails with IllegalArgumentException for a raw type, since convert reads
        // actualTypeArguments from it.
        require(type is ParameterizedType)
    }

    private fun bodyToString(value: ResponseBody): String {
        val br = BufferedReader(value.charStream())
        val sb = StringBuffer()
        try {
            var line: String?
            do {
                // readLine strips line breaks, so multi-line JSON is joined into one line.
                line = br.readLine()
                line?.let {
                    sb.append(line)
                }
            } while (line != null)
        } finally {
            br.close()
        }
        return sb.toString()
    }

    // Parses as Success when the body's "code" is 200, otherwise as ApiError
    override fun convert(value: ResponseBody): ApiResponse<out Any>? {
        var rawResponse = ""
        return runCatching {
            rawResponse = bodyToString(value)
            gson.fromJson<ApiResponse<out Any>>(
                rawResponse,
                if (getCodeFromJson(rawResponse) == 200) {
                    ParameterizedTypeImpl(
                        ownerType = null,
                        rawType = ApiResponse.Success::class.java,
                        typeArguments = (type as ParameterizedType).actualTypeArguments
                    )
                } else {
                    ParameterizedTypeImpl(
                        ownerType = null,
                        rawType = ApiResponse.ApiError::class.java,
                        typeArguments = (type as ParameterizedType).actualTypeArguments
                    )
                }
            )
        }.getOrElse {
            // A read failure, malformed JSON or a non-numeric code lands here; realData is then
            // whatever text was read, which is empty if reading failed.
            ApiResponse.OtherError(it)
        }.also {
            it.realData = rawResponse
        }
    }

    private fun getCodeFromJson(json: String): Int {
        val reader = gson.newJsonReader(StringReader(json))
        try {
            reader.beginObject()
            while (reader.hasNext()) {
                if (reader.nextName() == "code") {
                    // Only top-level keys are checked, and the first "code" wins; nextString also
                    // accepts a JSON number, so 200 and "200" both give 200.
                    return reader.nextString().toInt()
                } else {
                    reader.skipValue()
                }
            }
            return 0
        } finally {
            reader.close()
        }
    }
}
