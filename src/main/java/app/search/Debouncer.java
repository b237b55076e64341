/*
 * Stores a coroutine scope, a dispatcher, an action that takes a String and a Continuation, a
 * delay in milliseconds and a mutable job slot. It defines no behaviour beyond its constructor.
 */
package app.search;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class Debouncer {
    public final CoroutineScope scope;
    public final CoroutineDispatcher dispatcher;
    public final Function2<String, Continuation<? super Unit>, Object> action;
    public final long delayMillis;
    /**
     * Public and mutable, and null until some caller assigns it.
     */
    public Job job;

    public Debouncer(CoroutineScope coroutineScope, CoroutineDispatcher coroutineDispatcher, Function2<? super String, ? super Continuation<? super Unit>, ? extends Object> function2, long j) {
        this.scope = coroutineScope;
        this.dispatcher = coroutineDispatcher;
        // The cast only fixes the wildcard types; the same function object is kept.
        this.action = (Function2<String, Continuation<? super Unit>, Object>) (Function2) function2;
        this.delayMillis = j;
    }

}
