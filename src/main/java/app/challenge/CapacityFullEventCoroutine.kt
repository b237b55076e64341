/*
 * Suspending entry point that passes the shared TouchSession instance and the capacity-full
 * lifecycle event to TouchSession.flushEvents.
 */
package app.challenge

import app.collector.LifecycleEvent

/**
 * Flushes events for [LifecycleEvent.CAPACITY_IS_FULL] through [TouchSession].
 */
internal class CapacityFullEventCoroutine {

    suspend fun invoke() {
        TouchSession.flushEvents(
            TouchSession.instance,
            LifecycleEvent.CAPACITY_IS_FULL
        )
    }
}
