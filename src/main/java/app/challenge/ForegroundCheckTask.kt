package app.challenge

import app.collector.LifecycleEvent
import java.util.Date

/**
 * If no attempts have been made yet, runs [EvreRenManager.refresh]. Otherwise, if a token is
 * held and more than a minute has passed since the stored timestamp, sends an
 * APP_RETURNS_FROM_BACKGROUND lifecycle event.
 */
class ForegroundCheckTask(
    private val manager: EvreRenManager,
) {
    suspend fun run() {
        val state = manager.state
        // Zero attempts triggers a full refresh instead of any lifecycle event.
        if (state.attempts == 0) {
            manager.refresh()
        } else if (state.token != null) {
            try {
                // This fires only when the timestamp is over 60000 ms old. For example, stored at
                // 0 and now 60001.
                if (state.timestamp + 60000L < Date().time) {
                    manager.sendEvent(LifecycleEvent.APP_RETURNS_FROM_BACKGROUND)
                }
            } catch (_: Exception) {
            }
        }
    }
}
