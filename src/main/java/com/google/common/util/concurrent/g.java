/*
 * A Runnable that holds an owner, an argument and an index and, when run, passes all three to one
 * of two static callbacks chosen by type, casting owner and argument to the types that callback
 * takes.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableList;

public final class g implements Runnable {
    public final Object argument;
    public final int index;
    public final Object owner;
    public final int type;

    public g(Object owner, int index, int type, Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
        this.index = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 calls back into AggregateFuture, any other type into Futures.
        switch (type) {
            case 0:
                // A mismatched owner or argument throws ClassCastException only here, at run time.
                AggregateFuture.b((AggregateFuture) owner, (ListenableFuture) argument, index);
                return;
            default:
                Futures.a((Futures.InCompletionOrderState) owner, (ImmutableList) argument, index);
                return;
        }
    }
}
