/*
 * Suspending entry point that passes the shared TouchSession instance and the first-touch
 * lifecycle event to TouchSession.flushEvents.
 */
package app.challenge

import app.collector.LifecycleEvent

/**
 * Flushes events for [LifecycleEvent.FIRST_TOUCH_EVENT] through [TouchSession].
 */
internal class FirstTouchEventCoroutine {

    suspend fun invoke() {
        TouchSession.flushEvents(
            TouchSession.instance,
            LifecycleEvent.FIRST_TOUCH_EVENT
        )
    }
}
