/*
 * A ChannelFlowOperator that passes its upstream flow through unchanged. flowCollect forwards
 * every value straight to the downstream collector. create rebuilds the operator with a new
 * context, capacity and overflow policy, which lets the ChannelFlow base class apply buffering or
 * context changes to it.
 */
package flowutil;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;

public final class FlowCollectOp<T> extends ChannelFlowOperator<T, T>
{
    @Override
    public final ChannelFlow<T> create(final CoroutineContext context, final int capacity, final BufferOverflow drop_oldest)
    {
        return new FlowCollectOp(flow, context, capacity, drop_oldest);
    }

    @Override
    public final Object flowCollect(final FlowCollector<? super T> downstream, final Continuation<? super Unit> continuation)
    {
        final var result = flow.collect(downstream, continuation);
        // COROUTINE_SUSPENDED must pass through unchanged so the caller knows to wait; any other
        // result of the upstream collect is reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public FlowCollectOp(final Flow upstream, final CoroutineContext context, final int capacity, final BufferOverflow onBufferOverflow)
    {
        super(upstream, context, capacity, onBufferOverflow);
    }
}
