package app.challenge

import ds.BooleanListener
import kotlinx.coroutines.sync.withLock

/**
 * Clears the notification flag, snapshots and empties the listener list under the manager's lock,
 * then invokes each snapshotted listener with [enabled].
 */
class NotifyListenersTask(
    private val manager: EvreRenManager,
    private val enabled: Boolean,
) {
    suspend fun run() {
        val snapshot = ArrayList<BooleanListener<Boolean>>()
        manager.lock.withLock {
            // Clearing the flag, copying and emptying under one lock means each registered
            // listener is called at most once per run; listeners added later wait for the next
            // notification.
            manager.state.notifying = false
            val listeners = manager.listeners
            for (listener in listeners) {
                snapshot.add(listener)
            }
            listeners.clear()
        }
        // Listeners are called outside the lock
        for (listener in snapshot) {
            listener.onChanged(enabled)
        }
    }
}
