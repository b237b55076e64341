/*
 * Reports a missing token after a solved challenge through the owning manager, then clears that
 * manager's missing-token state.
 */
package app.challenge

import app.collector.LifecycleEvent

/**
 * Sends [LifecycleEvent.MISSING_TOKEN_AFTER_CHALLENGE_SOLVED], ignoring any failure,
 * then calls [ChallengeManager.resetMissingToken].
 */
internal class MissingTokenCoroutine(private val owner: ChallengeManager) {

    suspend fun invoke() {
        try {
            owner.sendEvent(LifecycleEvent.MISSING_TOKEN_AFTER_CHALLENGE_SOLVED)
        } catch (e: Exception) {
            // Ignored
        }
        // Runs whether or not the send threw, since any Exception above is swallowed.
        owner.resetMissingToken()
    }
}
