package app.challenge

import app.config6.ParsedEntry

/**
 * Forwards the built payload to reportLogEvent.
 */
internal class SendPayload(
    private val owner: EvreRenManager,
    private val payload: ParsedEntry,
) {
    suspend operator fun invoke() {
        // Suspends until reportLogEvent returns, and its failures reach the caller.
        owner.reportLogEvent(payload)
    }
}
