package session

import app.module3.ApiRegistry
import counters.CounterSource
import kotlinx.coroutines.CoroutineScope

/**
 * Extends the shared analytics session each time the app goes to the background (each stop that
 * the lifecycle counters report), for as long as the calling scope lives.
 */
internal class AppBackgroundedBlock(
    private val session: SessionApiImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApiRegistry.getPlatformApi(CounterSource::class.java)
            .pendingCount()
            .collect { session.onAppBackgrounded() }
    }
}
