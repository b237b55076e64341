/*
 * A singleton Continuation whose context is EmptyCoroutineContext and whose resumeWith ignores the
 * result, whether it is a success or a failure.
 */
package flowutil;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation<Object>
{
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    public static final EmptyCoroutineContext EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;

    public final CoroutineContext getContext()
    {
        return EMPTY_CONTEXT;
    }

    /**
     * Results, exceptions included, are dropped here without a trace.
     */
    public final void resumeWith(final Object result)
    {
    }
}
