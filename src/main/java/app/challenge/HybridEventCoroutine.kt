/*
 * Suspending entry point that passes the shared TouchSession instance and the hybrid-app lifecycle
 * event to TouchSession.sendEvents.
 */
package app.challenge

import app.collector.LifecycleEvent

/**
 * Sends events for [LifecycleEvent.HYBRID_APP_EVENT] through [TouchSession].
 */
internal class HybridEventCoroutine {

    suspend fun invoke() {
        TouchSession.sendEvents(
            TouchSession.instance,
            LifecycleEvent.HYBRID_APP_EVENT
        )
    }
}
