/*
 * Adapts a Kotlin one-argument function that returns Boolean into a java.util.function.Predicate.
 */
package app.inappmessaging;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    public final Function1 predicate;

    /**
     * Takes an ActivityMatcher and stores it as the Function1 it implements.
     */
    public FunctionPredicate(ActivityTracker.ActivityMatcher activityMatcher) {
        this.predicate = activityMatcher;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // The result is unboxed, so a function that returns null throws NullPointerException here.
        return ((Boolean) this.predicate.invoke(obj)).booleanValue();
    }
}
