/*
 * Wraps a suspend-style function as a GraphClientKt, so loadValue simply runs it with the given
 * continuation.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class GraphClient extends GraphClientKt<Object> {
    public final Function1<Continuation<Object>, Object> block;

    public GraphClient(Function1<? super Continuation<Object>, ? extends Object> function) {
        // Unchecked cast: a function of any other shape compiles, but fails only when invoked.
        this.block = (Function1<Continuation<Object>, Object>) function;
    }


    @Override
    public final Object loadValue(Continuation suspendingCacheContinuation) {
        // Returns whatever the block returns, either a value or a suspension marker, unchanged.
        return this.block.invoke(suspendingCacheContinuation);
    }
}
