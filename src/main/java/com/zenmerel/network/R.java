package com.zenmerel.network;

public final class R {
    private R() {}
}
