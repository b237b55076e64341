package app.auth.util;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function returning a Boolean to a [java.util.function.Predicate].
 */
public final class FunctionPredicate implements Predicate {

    public final Function1 function;

    public FunctionPredicate(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final boolean test(Object obj) {
        // Throws NullPointerException if the function returns null, since the Boolean is unboxed.
        return (Boolean) this.function.invoke(obj);
    }
}
