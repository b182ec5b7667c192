/*
 * Holds the app's single ApiService, built on first use from an OkHttp client with 15-second
 * timeouts and a Retrofit instance with the project's converter and call adapter factories.
 * interceptWithHeaders rewrites each request's Authorization header using mTokenFactory.
 */
package com.zenmerel.network

import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit

import javax.net.ssl.SSLSession

object RetrofitManager {
    /**
     * Must be assigned before a request marked Authorization: yes goes through
     * interceptWithHeaders, or reading this lateinit property throws.
     */
    lateinit var mTokenFactory: UserTokenFactory

    private val mApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Retrofit.Builder().client(createOkhttpClient())
            .baseUrl(System.getProperty("zenmerel.api.baseUrl", Api.BASE_URL)).addConverterFactory(ApiConverterFactory())
            .addCallAdapterFactory(ApiCallFactory()).build().create(ApiService::class.java)
    }

    internal fun createOkhttpClient(): OkHttpClient {
        return OkHttpClient.Builder().addInterceptor(HeaderInterceptor())
            .connectTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    // Replaces the "Authorization: yes" marker header with the user's bearer token
    @JvmStatic
    fun interceptWithHeaders(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val newRequestBuilder = request.newBuilder()
            val needAuthorization = request.header(HEADER_AUTHORIZATION)
            // The header is dropped on every request, so an Authorization value other than yes is
            // removed and not replaced.
            newRequestBuilder.removeHeader(HEADER_AUTHORIZATION)
                .addHeader("accept", "*/*")

            if (needAuthorization == AUTHORIZATION_YES) {
                val token = mTokenFactory.createToken()
                // An empty token leaves the request without Authorization; a token "abc" is sent
                // as "Bearer abc", while "Bearer abc" is sent unchanged.
                if (token.isNotEmpty()) {
                    if (token.startsWith("Bearer ")) {
                        newRequestBuilder.addHeader("Authorization", token)
                    } else {
                        newRequestBuilder.addHeader("Authorization", "Bearer $token")
                    }

                }
            }

            val newRequest = newRequestBuilder.build()
            return chain.proceed(newRequest)
    }

    // AcceptAllHostnameVerifier hands every hostname here, and every one is accepted.
    @JvmStatic
    fun verifyHostname(hostname: String, session: SSLSession): Boolean = true

    @get:JvmStatic
    val apiService: ApiService
        get() = mApiService

    const val AUTHORIZATION_YES = "yes"

    const val HEADER_AUTHORIZATION = "Authorization"
}
