package app.challenge

import kotlinx.coroutines.sync.withLock

/**
 * Stops every registered [ChallengeManager] while holding the managers mutex.
 */
internal class ForEachStopCoroutine {

    suspend fun invoke() {
        TouchSession.flushMutex.withLock {
            // stop() runs with flushMutex held, so it must not try to take that mutex again.
            for (manager in TouchSession.managers) {
                manager.stop()
            }
        }
    }
}
