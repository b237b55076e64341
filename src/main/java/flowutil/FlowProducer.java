/*
 * A Flow that can produce a configured flow for a given coroutine context, buffer size and
 * overflow policy. FlowProducerDefaults fills in defaults for the arguments marked in a bitmask
 * and then calls produceFlow.
 */
package flowutil;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;

public interface FlowProducer<T> extends Flow<T>
{
    final class FlowProducerDefaults
    {
        public static Flow produceFlowWithDefaults(final FlowProducer _this, CoroutineDispatcher context, int bufferSize, BufferOverflow onBufferOverflow, int defaults)
        {
            CoroutineContext produceContext = context;
            // Bit value 1 selects EmptyCoroutineContext, 2 selects buffer size -3 and 4 selects
            // BufferOverflow.SUSPEND. For example, defaults 5 replaces the context and the
            // overflow policy but keeps the given bufferSize.
            if ((defaults & 1) != 0)
            {
                produceContext = EmptyCoroutineContext.INSTANCE;
            }
            if ((defaults & 2) != 0)
            {
                bufferSize = -3;
            }
            if ((defaults & 4) != 0)
            {
                onBufferOverflow = BufferOverflow.SUSPEND;
            }
            return _this.produceFlow(produceContext, bufferSize, onBufferOverflow);
        }
    }

    public Flow<T> produceFlow(CoroutineContext context, int bufferSize, BufferOverflow onBufferOverflow);
}
