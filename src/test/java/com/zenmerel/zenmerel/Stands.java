package com.zenmerel.zenmerel;

import stubs.server.ApiStubServer;

/**
 * Starts the stand-ins from stubs/ once per test JVM and points the app at them through its
 * setting (the system property zenmerel.api.baseUrl), before the app builds its Retrofit client.
 */
public final class Stands {
    public static ApiStubServer api;

    private Stands() {
    }

    public static synchronized ApiStubServer start() {
        if (api == null) {
            api = ApiStubServer.start(0);
            System.setProperty("zenmerel.api.baseUrl", api.baseUrl());
        }
        return api;
    }

    public static synchronized void stop() {
        if (api != null) api.stop();
        api = null;
    }
}
