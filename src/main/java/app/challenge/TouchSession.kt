// Stand-in for the bot-defence SDK's app-wide session (the vendor SDK can't be had; see README,
// Stand-ins): the registered challenge managers, the time the session started, and the lifecycle
// events handed to every manager. It collects no touches.
package app.challenge

import app.collector.LifecycleEvent
import kotlinx.coroutines.sync.Mutex
import java.util.Date

class TouchSession {

    /** Lifecycle events waiting for the next flush, oldest first. */
    private val queuedEvents = ArrayList<LifecycleEvent>()

    companion object {
        val instance = TouchSession()

        /** When the app's session started (sensor samples are timed from here). */
        val startDate = Date()

        /** Guards [managers]. */
        val flushMutex = Mutex()

        /** Guards [lastCheckTime] (PeriodicCheckTask). */
        val throttleMutex = Mutex()

        /** When the periodic token check last ran, in ms since the epoch. */
        var lastCheckTime: Long = 0L

        val managers = ArrayList<ChallengeManager>()

        fun managersSnapshot(): List<ChallengeManager> = synchronized(managers) { ArrayList(managers) }

        /** Queues the event (if any) and hands every queued event to each registered manager. */
        suspend fun flushEvents(session: TouchSession, event: LifecycleEvent?) {
            val events = synchronized(session.queuedEvents) {
                if (event != null) session.queuedEvents.add(event)
                val copy = ArrayList(session.queuedEvents)
                session.queuedEvents.clear()
                copy
            }
            for (queued in events) {
                sendEvents(session, queued)
            }
        }

        /** Hands the event (if any) to each registered manager at once. */
        suspend fun sendEvents(session: TouchSession, event: LifecycleEvent?) {
            if (event == null) return
            for (manager in managersSnapshot()) {
                manager.sendEvent(event)
            }
        }
    }
}
