/*
 * Turns an outgoing OkHttp request, or the outcome of a call, into one text block and hands it to
 * logd. Requests are tagged [O] and show the method, URL, headers and, for POST, the body.
 * Successes are tagged [I] and show the elapsed seconds, the URL and the data string, while
 * failures log the stack trace of the error.
 */
package com.zenmerel.network

import android.util.Log

import com.android.jesse.log.logd

import java.nio.charset.Charset
import java.util.Locale

import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer

class ApiLogPrinter {

    fun logRequest(request: Request) {
        logd(formatRequest(request))
    }

    private fun formatRequest(request: Request): String {
        val url = request.url
        val method = request.method
        val texts = StringBuilder("[O]")
        texts.append("[$method]")
        texts.append(url)
        texts.append("\n")
        getRequestHeaderToString(request)
            .takeIf { it.isNotEmpty() }
            ?.let {
                texts.append(it).append("\n")
            }
        // Only POST bodies are printed, and the method is compared case-insensitively; a missing
        // body prints "nothing".
        if (method.uppercase(Locale.getDefault()) == "POST") {
            texts.append(" ")
                .append(
                    request.body?.let { body ->
                        getRequestBodyToString(body)
                    } ?: "nothing"
                )
        }
        return texts.toString()
    }

    private fun getRequestHeaderToString(request: Request): String {
        return request.headers.toString()
    }

    private fun getRequestBodyToString(body: RequestBody): String {
        return runCatching {
            val buffer = Buffer()
            // Copies the body into an in-memory buffer and reads it back as UTF-8; any exception
            // becomes null and so prints "nothing".
            body.writeTo(buffer)
            buffer.readString(Charset.forName("UTF-8"))
        }.getOrNull() ?: "nothing"
    }

    fun logResult(
        isSuccess: Boolean,
        response: Response?,
        data: String?,
        error: Throwable?,
        spentTime: Long
    ) {
        val text = if (isSuccess) {
            formatResponse(response, data, spentTime)
        } else {
            Log.getStackTraceString(error)
        }

        logd(text)
    }

    private fun formatResponse(
        response: Response?,
        data: String?,
        spentTime: Long
    ): String {
        return response?.let {
            val url = response.request.url
            // spentTime is divided by 1000, so 1234 shows as [I][1.234]; a null response makes the
            // whole text empty.
            val texts = StringBuilder("[I][${spentTime / 1000F}]").append(url).append("\n")
            texts.append(" ")
                .append(data?.takeIf { it.isNotEmpty() } ?: "nothing")
            texts.toString()
        } ?: ""
    }
}
