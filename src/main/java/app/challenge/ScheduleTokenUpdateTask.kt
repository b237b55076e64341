package app.challenge

import app.collector.LifecycleEvent

/**
 * Sends a TOKEN_SCHEDULED_UPDATE lifecycle event. Exceptions are swallowed.
 */
class ScheduleTokenUpdateTask(
    private val manager: EvreRenManager,
) {
    suspend fun run() {
        // A failed send is dropped, so a scheduled update never throws out of run.
        try {
            manager.sendEvent(LifecycleEvent.TOKEN_SCHEDULED_UPDATE)
        } catch (_: Exception) {
        }
    }
}
