package app.search

import kotlinx.coroutines.delay

internal class DelayedCallback(
    private val name: String?,
    private val delayedAction: DelayedAction
) {
    // Waits for the configured delay, then hands the name to the action.
    suspend fun run() {
        // A null name skips both the delay and the action.
        name?.let {
            delay(delayedAction.delayMillis)
            delayedAction.action(it)
        }
    }
}
