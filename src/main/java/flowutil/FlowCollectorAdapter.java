/*
 * Bridges a flow into a channel. emit suspends exactly when the channel's send suspends, so a full
 * channel holds back the emitting flow.
 */
package flowutil;

import kotlinx.coroutines.channels.SendChannel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * A collector that sends each value to a [SendChannel].
 */
public final class FlowCollectorAdapter<T> implements FlowCollector<T>
{
    public final SendChannel<T> collector;

    @Override
    public final Object emit(final T value, final Continuation<? super Unit> continuation)
    {
        final var coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        final var send = collector.send(value, continuation);
        // COROUTINE_SUSPENDED is returned unchanged, and any other result from send becomes Unit.
        return send == coroutine_suspended ? send : Unit.INSTANCE;
    }

    public FlowCollectorAdapter(final SendChannel<? super T> collector)
    {
        // Unchecked cast from a consumer-typed channel; it holds because only T values reach the
        // channel, through emit.
        this.collector = (SendChannel<T>) collector;
    }
}
