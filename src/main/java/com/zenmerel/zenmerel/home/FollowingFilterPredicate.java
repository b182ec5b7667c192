/*
 * Adapts a Kotlin Function1 to a java.util.function.Predicate by passing each tested object and
 * the stored function to FollowingFragment.testPredicate, which decides the result.
 */
package com.zenmerel.zenmerel.home;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FollowingFilterPredicate implements Predicate {
    public final Function1 filter;

    public FollowingFilterPredicate(Function1 filter) {
        this.filter = filter;
    }

    @Override
    public final boolean test(Object obj) {
        return FollowingFragment.testPredicate(obj, this.filter);
    }
}
