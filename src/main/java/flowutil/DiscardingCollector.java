/*
 * A shared singleton collector, so collecting a flow into it runs the flow only for its side
 * effects.
 */
package flowutil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

// Collector that discards every value
public final class DiscardingCollector implements FlowCollector<Object>
{
    public static final DiscardingCollector INSTANCE = new DiscardingCollector();

    @Override
    public final Object emit(final Object value, final Continuation<? super Unit> continuation)
    {
        // Returns Unit at once, so emit never suspends.
        return Unit.INSTANCE;
    }
}
