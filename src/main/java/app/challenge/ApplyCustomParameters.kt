package app.challenge

import kotlinx.coroutines.sync.withLock

/**
 * Sets the custom parameters under the lock.
 */
internal class ApplyCustomParameters(
    private val self: EvreRenManager,
    private val values: HashMap<String, String>,
) {
    suspend operator fun invoke() {
        // The map is assigned as given and is not copied, so later changes to it may show through.
        self.mutex.withLock { self.config.customParameters = values }
    }
}
