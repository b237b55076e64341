/*
 * Wraps a CoroutineContext together with a Throwable cause. fold, get, minusKey and plus all
 * forward to the wrapped context, so the contexts returned by minusKey and plus are the delegate's
 * results and no longer carry the cause.
 */
package flowutil;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function2;

public final class CancelContext implements CoroutineContext
{
    /**
     * Kept alongside the context; none of the four context methods read it.
     */
    @JvmField
    public final Throwable cause;
    public final CoroutineContext delegate;

    public <R> R fold(final R initial, final Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation)
    {
        return delegate.fold(initial, operation);
    }

    public <E extends CoroutineContext.Element> E get(final CoroutineContext.Key<E> key)
    {
        return delegate.get(key);
    }

    public final CoroutineContext minusKey(final CoroutineContext.Key<?> key)
    {
        return delegate.minusKey(key);
    }

    public final CoroutineContext plus(final CoroutineContext context)
    {
        return delegate.plus(context);
    }

    public CancelContext(final CoroutineContext delegate, final Throwable cause)
    {
        this.cause = cause;
        this.delegate = delegate;
    }
}
