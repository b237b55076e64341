package flowutil;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlinx.coroutines.internal.v_2;

public final class ChildSafeCollector<T> extends v_2<T>
{
    public boolean O(final Throwable cause)
    {
        // ChildCancelledException counts as handled. Every other cause is passed to K.
        if (cause instanceof ChildCancelledException)
        {
            return true;
        }
        else
        {
            return K(cause);
        }
    }

    public ChildSafeCollector(final Continuation continuation, final CoroutineContext workerJob)
    {
        super(continuation, workerJob);
    }
}
