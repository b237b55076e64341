package app.challenge

import kotlinx.coroutines.sync.withLock

/**
 * Sets the additional parameters under the lock.
 */
internal class ApplyAdditionalParameters(
    private val self: EvreRenManager,
    private val values: HashMap<String, String>,
) {
    suspend operator fun invoke() {
        // Done under the shared mutex so it never overlaps a flush of pending events.
        self.mutex.withLock { self.config.additionalParameters = values }
    }
}
