/*
 * Base for a main coroutine dispatcher that also implements Delay, leaving the actual dispatching
 * to subclasses.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.DefaultExecutorKt;

/**
 * Timeouts are delegated to DefaultExecutorKt.getDefaultDelay() rather than scheduled on this dispatcher.
 */
public abstract class HandlerDispatcher extends MainCoroutineDispatcher implements Delay {
    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable runnable, CoroutineContext coroutineContext) {
        // The returned handle belongs to the default delay, so disposing it cancels the callback
        // there.
        return DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(timeMillis, runnable, coroutineContext);
    }
}
