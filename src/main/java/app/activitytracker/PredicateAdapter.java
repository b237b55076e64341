/*
 * Wraps a Kotlin Function1 so it can be used as a Java Predicate.
 */
package app.activitytracker;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class PredicateAdapter implements Predicate {
    public final Function1 function;

    public PredicateAdapter(ActivityMatcher function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        // Unboxing means a null result throws NullPointerException, and a non-Boolean result
        // throws ClassCastException.
        return ((Boolean) this.function.invoke(obj)).booleanValue();
    }
}
