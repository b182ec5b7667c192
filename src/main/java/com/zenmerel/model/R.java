package com.zenmerel.model;

public final class R {
    private R() {}
}
