/*
 * Reports the manager's buffered events as one ParsedEntry for the stored user id; with no
 * non-empty id they stay buffered for a later call.
 */
package app.challenge

import app.config6.ParsedEntry
import app.prefs.ConsentType
import kotlinx.coroutines.sync.withLock

/**
 * Drains the pending events buffer and sends them via reportLogEvent.
 */
internal class FlushPendingEvents(private val self: EvreRenManager) {
    suspend operator fun invoke() {
        val userId = self.preferences.getValue(ConsentType.USER_ID, self.config.appId) ?: return
        if (userId.isEmpty()) return

        val events = ArrayList<String>()
        // Copying and clearing under one lock keeps an event from being sent twice.
        self.mutex.withLock {
            events.addAll(self.pendingEvents)
            self.pendingEvents.clear()
        }

        if (events.isNotEmpty()) {
            self.reportLogEvent(ParsedEntry(userId, null, events))
        }
    }
}
