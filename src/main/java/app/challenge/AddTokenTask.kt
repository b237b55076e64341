package app.challenge

import kotlinx.coroutines.sync.withLock

/**
 * Adds the token to the manager's tokens while holding the manager's lock.
 */
class AddTokenTask(
    private val manager: EvreRenManager,
    private val tokenValue: String,
) {
    suspend fun run(): Boolean {
        return manager.lock.withLock {
            // Returns the result of add, taken under the lock so concurrent additions are
            // serialized.
            manager.tokens.add(tokenValue)
        }
    }
}
