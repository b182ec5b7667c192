/*
 * Passes every OkHttp chain to RetrofitManager.interceptWithHeaders and returns its response, so
 * the handling of request headers is done there.
 */
package com.zenmerel.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 请求拦截器，交由 RetrofitManager 处理
 */
public final class HeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        return RetrofitManager.interceptWithHeaders(chain);
    }
}
