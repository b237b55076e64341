package app.challenge

import app.collector.LifecycleEvent

/**
 * Dispatches an APP_WENT_TO_BACKGROUND lifecycle event through [EvreRenManager.dispatchEvent].
 */
class BackgroundTransitionTask(
    private val manager: EvreRenManager,
) {
    suspend fun run() {
        // Unlike the other event tasks, exceptions here are not caught and reach the caller.
        manager.dispatchEvent(LifecycleEvent.APP_WENT_TO_BACKGROUND)
    }
}
