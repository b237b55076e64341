package app.dispatch;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.D0_2;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.O_2;

/**
 * Timeouts are delegated to O_2.a rather than scheduled on this dispatcher.
 */
public abstract class HandlerDispatcher extends D0_2 implements Delay {
    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable runnable, CoroutineContext coroutineContext) {
        return O_2.a.invokeOnTimeout(timeMillis, runnable, coroutineContext);
    }
}
