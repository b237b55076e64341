/*
 * Adapts a Kotlin one-argument function to a Java Predicate.
 */
package memory;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    public final Function1 function;

    public FunctionPredicate(Function1 function1) {
        this.function = function1;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // The function must return a Boolean; null or any other type throws when unboxed or cast.
        return ((Boolean) this.function.invoke(obj)).booleanValue();
    }
}
