package lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Observers are only notified of values set while they were registered,
 * and not again when they become active later.
 */
class EventLiveData<T>(
    seed: Int
) : MediatorLiveData<T>() {

    val gate = DefaultStateHolder() as EventGate<T>

    val observers = LinkedHashSet<PendingObserver<T>>()

    interface EventGate<T>

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Each registration gets its own wrapper, so every observer tracks its own pending flag.
        val pendingObserver = PendingObserver<T>(observer, gate)
        observers.add(pendingObserver)
        super.observe(owner, pendingObserver)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // The iterator's remove lets entries be dropped during the loop without a concurrent
        // modification error.
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val pendingObserver = iterator.next()
            if (pendingObserver == observer || pendingObserver.observer == observer) {
                iterator.remove()
                super.removeObserver(pendingObserver)
            }
        }
        super.removeObserver(observer)
    }

    override fun setValue(value: T) {
        // Flags must be set before dispatch so this value counts as new for everyone registered
        // now. Observers added later start unflagged, so the value replayed when they become
        // active is dropped.
        observers.forEach { it.pending = true }
        super.setValue(value)
    }

    // Forwards a value only if it was set after the last delivery.
    class PendingObserver<T>(
        val observer: Observer<in T>,
        val gate: EventGate<T>,
    ) : Observer<T> {

        var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                observer.onChanged(value)
            } else {
                gate::class
            }
            // Cleared after every callback, so replaying the same value on re-activation is not
            // forwarded.
            pending = false
        }
    }

}
