package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableList;

public final class g implements Runnable {
    public final Object d;
    public final int b;
    public final Object c;
    public final int a;

    /**
     * Any type other than 0 takes the Futures branch; owner and argument must suit that branch's
     * casts, or run throws ClassCastException.
     */
    public g(Object owner, int index, int type, Object argument) {
        this.a = type;
        this.c = owner;
        this.d = argument;
        this.b = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.a;
        int index = this.b;
        Object argument = this.d;
        Object owner = this.c;
        // Type 0 calls back into AggregateFuture, any other type into Futures.
        switch (type) {
            case 0:
                AggregateFuture.b((AggregateFuture) owner, (ListenableFuture) argument, index);
                return;
            default:
                Futures.a((Futures.InCompletionOrderState) owner, (ImmutableList) argument, index);
                return;
        }
    }
}
