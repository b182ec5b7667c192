/*
 * Wraps OkHttp response headers in a name-to-values map. The map is built once at construction, so
 * later calls read a fixed snapshot.
 */
package com.zenmerel.model.netbean

import okhttp3.Headers

class ResponseHeader(headers: Headers) {

    private val mHeaderMap: Map<String, List<String>> = headers.toMultimap()
    /**
     * 按名称获取响应头的值
     */
    fun getHeaderByName(name: String) :List<String>? {
        // Returns null, not an empty list, when the name is absent.
        return mHeaderMap[name]
    }

    fun getHeaders() :Map<String, List<String>> {
        return mHeaderMap
    }

    override fun toString(): String {
        return mHeaderMap.toString()
    }
}
