package flowutil;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Q;
import kotlinx.coroutines.flow.S_2;
import kotlinx.coroutines.flow.StateFlow;

// The current count is the most recently emitted element of the buffer.
 public final class CounterFlow extends Q<Integer> implements StateFlow
{
    public final Object getValue()
    {
        Integer value;
        synchronized (this)
        {
            value = ((Number) S_2.c(this.w0, this.x0 + (int) (this.q() + this.z0 - this.x0) - 1L)).intValue();
        }
        return value;
    }

    public final void addCount(int count)
    {
        // Reading and writing share one lock, so concurrent adds are not lost.
        synchronized (this)
        {
            this.c(((Number) S_2.c(this.w0, this.x0 + (int) (this.q() + this.z0 - this.x0) - 1L)).intValue() + count);
        }
    }

    public CounterFlow(final int replay, final int bufferCapacity, final BufferOverflow onBufferOverflow)
    {
        super(replay, bufferCapacity, onBufferOverflow);
    }
}
