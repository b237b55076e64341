package app.challenge

import kotlinx.coroutines.sync.withLock

/**
 * Removes every registered [ChallengeManager] whose session id matches the given one.
 */
internal class RemoveMatchingCoroutine(private val source: RawStyledString) {

    suspend fun invoke(): Boolean {
        TouchSession.flushMutex.withLock {
            val value: Boolean = TouchSession.managers
                .removeAll { it.session.id == (source as ChallengeManager).session.id }
            // True only when at least one manager was removed.
            return value
        }
    }
}
