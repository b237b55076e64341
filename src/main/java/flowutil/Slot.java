package flowutil;

import kotlin.coroutines.Continuation;

public abstract class Slot<F>
{
    /**
     * Called under the pool lock. A true result claims the slot for this pool.
     */
    public abstract boolean tryAllocate(SlotPool pool);

    /**
     * Frees the slot and returns the continuations to resume; entries may be null.
     */
    public abstract Continuation[] collectWaiters(SlotPool pool);
}
