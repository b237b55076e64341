/*
 * Streams analytics session ids into SessionIdCollector; since run returns Nothing, it never
 * completes normally and ends only by exception or cancellation.
 */
package app.diagnostic

import app.analytics.events.AnalyticsRepository
import app.module3.ApiRegistry

class SessionIdCollectionTask(private val state: DiagnosticConfig) {

    suspend fun run(): Nothing {
        val repository =
            ApiRegistry.getPlatformApi(AnalyticsRepository::class.java)
        repository.sessionFlow
            .collect(SessionIdCollector<Any?>(state))
    }
}
