/*
 * Hands the TLS hostname check to RetrofitManager.verifyHostname and returns its result unchanged,
 * so the accept or reject decision is made there.
 */
package com.zenmerel.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * 域名校验，交由 RetrofitManager 处理
 */
public final class AcceptAllHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return RetrofitManager.verifyHostname(hostname, session);
    }
}
