/*
 * Suspending entry point that passes the shared TouchSession instance and the scheduled-report
 * lifecycle event to TouchSession.flushEvents.
 */
package app.challenge

import app.collector.LifecycleEvent

/**
 * Flushes events for [LifecycleEvent.SCHEDULED_REPORT] through [TouchSession].
 */
internal class ScheduledReportCoroutine {

    suspend fun invoke() {
        TouchSession.flushEvents(
            TouchSession.instance,
            LifecycleEvent.SCHEDULED_REPORT
        )
    }
}
