package flowutil;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlow;

// The current count is the most recently emitted element of the buffer.
 public final class CounterFlow extends SharedFlowImpl<Integer> implements StateFlow<Integer>
{
    public final Integer getValue()
    {
        Integer value;
        synchronized (this)
        {
            value = getLastReplayedLocked().intValue();
        }
        return value;
    }

    public final void addCount(int count)
    {
        // Reading and writing share one lock, so concurrent adds are not lost.
        synchronized (this)
        {
            tryEmit(getLastReplayedLocked().intValue() + count);
        }
    }

    // SharedFlowImpl's collect (declared with Kotlin's Nothing result) is not seen by javac as
    // implementing Flow.collect; the raw override satisfies both.
    @Override
    public final Object collect(final FlowCollector collector, final Continuation continuation)
    {
        return super.collect(collector, continuation);
    }

    public CounterFlow(final int replay, final int bufferCapacity, final BufferOverflow onBufferOverflow)
    {
        super(replay, bufferCapacity, onBufferOverflow);
    }
}
