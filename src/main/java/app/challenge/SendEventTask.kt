package app.challenge

import app.collector.LifecycleEvent

/**
 * Sends a lifecycle event through the manager. Exceptions are swallowed.
 */
class SendEventTask(
    private val manager: EvreRenManager,
    private val event: LifecycleEvent,
) {
    suspend fun run() {
        try {
            // Failures are dropped, so a caller cannot tell whether the event was sent.
            manager.sendEvent(event)
        } catch (_: Exception) {
        }
    }
}
