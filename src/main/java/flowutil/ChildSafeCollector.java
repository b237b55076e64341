/*
 * A ScopeCoroutine that runs in the given context and resumes the given continuation; a child
 * failing with ChildCancelledException does not cancel it.
 */
package flowutil;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class ChildSafeCollector<T> extends ScopeCoroutine<T>
{
    @Override
    public boolean childCancelled(final Throwable cause)
    {
        // ChildCancelledException counts as handled. Every other cause is passed to cancelImpl.
        if (cause instanceof ChildCancelledException)
        {
            return true;
        }
        else
        {
            return cancelImpl$kotlinx_coroutines_core(cause);
        }
    }

    /**
     * The arguments are swapped when passed to super, which takes the context first and then the
     * continuation.
     */
    public ChildSafeCollector(final Continuation continuation, final CoroutineContext workerJob)
    {
        super(workerJob, continuation);
    }
}
