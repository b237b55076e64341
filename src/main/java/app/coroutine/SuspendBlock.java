/*
 * Adapts an AnalyticsDbSetup into a GraphClientKt whose loadValue runs it as a suspend-style
 * function with the caller's continuation.
 */
package app.coroutine;

import app.analytics2.AnalyticsDbSetup;
import app.analytics2.DatabaseCloser;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SuspendBlock<T> extends GraphClientKt<T> {
    public final Function1<Continuation<? super T>, Object> body;

    public Function2<T, Continuation<? super Unit>, Object> update;

    public SuspendBlock(DatabaseCloser databaseCloser, AnalyticsDbSetup analyticsDbSetup) {
        // The cast requires analyticsDbSetup to implement Function1 at runtime; otherwise a
        // ClassCastException is thrown here.
        this.body = (Function1<Continuation<? super T>, Object>) (Function1) analyticsDbSetup;
    }


    @Override
    public final Object loadValue(Continuation suspendingCacheContinuation) {
        // Passes the continuation through and returns the body's result or suspension marker
        // unchanged.
        return this.body.invoke(suspendingCacheContinuation);
    }
}
