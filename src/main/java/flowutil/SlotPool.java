/*
 * Hands out reusable slots to clients and tracks how many are in use. allocate and free change the
 * slots array, allocatedCount and nextIndex while holding the pool's monitor. The optional
 * subscription counter is updated, and waiters are resumed, only after that lock is released.
 * getSubscriptionCount creates the counter lazily and seeds it with the current count.
 */
package flowutil;

import kotlinx.coroutines.channels.BufferOverflow;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Pool of slots for clients.
 */
public abstract class SlotPool<S extends Slot<?>>
{
    /**
     * Where the next allocation search starts; it wraps at the array end and resets to 0 once no
     * slots are in use.
     */
    public int nextIndex;
    public S[] slots;
    public CounterFlow sharedCounter;
    public int allocatedCount;

    public abstract S createSlot();

    public abstract Slot[] createSlotArray();

    public final S allocate()
    {
        CounterFlow counter;
        S alloc;
        final var lockThis = this;
        synchronized (lockThis)
        {
            var slotArray = slots;
            if (slotArray == null)
            {
                slotArray = (S[]) createSlotArray();
                this.slots = slotArray;
            }
            else
            {
                // The array doubles only when allocatedCount reaches its length; for example, 4
                // used slots become 8, and indices 4 to 7 stay null until the scan below fills
                // them.
                if (allocatedCount >= slotArray.length)
                {
                    var copy = Arrays.copyOf(slotArray, slotArray.length * 2);
                    this.slots = copy;
                    slotArray = copy;
                }
            }
            var slots = slotArray;
            var index = nextIndex;
            // A circular scan from nextIndex that creates missing slots on demand and loops until
            // some slot's tryAllocate accepts this pool.
            while (true)
            {
                S slot;
                if ((slot = slots[index]) == null)
                {
                    slot = createSlot();
                    slots[index] = slot;
                }
                index++;
                if (index >= slots.length)
                {
                    index = 0;
                }
                if (slot.tryAllocate(this))
                {
                    this.nextIndex = index;
                    this.allocatedCount++;
                    counter = this.sharedCounter;
                    alloc = slot;
                    break;
                }
            }
        }
        // The counter captured inside the lock is updated outside it.
        if (counter != null)
        {
            counter.addCount(1);
        }
        return alloc;
    }

    public final void free(final S slot)
    {
        CounterFlow counterFlow;
        Continuation[] waiters;
        final var lockThis = this;
        synchronized (lockThis)
        {
            this.allocatedCount--;
            counterFlow = this.sharedCounter;
            if (this.allocatedCount == 0)
            {
                this.nextIndex = 0;
            }
            // Waiters are collected under the lock but resumed below, after it is released.
            waiters = slot.collectWaiters(this);
        }

        for (final Continuation waiter : waiters)
        {
            if (waiter != null)
            {
                // a successful Result is represented by the value itself
                waiter.resumeWith(Unit.INSTANCE);
            }
        }

        if (counterFlow != null)
        {
            counterFlow.addCount(-1);
        }
    }

    public final CounterFlow getSubscriptionCount()
    {
        final var lockThis = this;
        CounterFlow result;
        synchronized (lockThis)
        {
            result = this.sharedCounter;
            if (result == null)
            {
                // Replay 1 keeps the latest count for getValue, addCount and new collectors, and
                // with DROP_OLDEST tryEmit never fails.
                result = new CounterFlow(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
                result.tryEmit(allocatedCount);
                this.sharedCounter = result;
            }
        }
        return result;
    }
}
