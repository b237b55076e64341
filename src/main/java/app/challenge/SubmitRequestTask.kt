/*
 * Holds a manager and a parsed request until a coroutine calls run to submit it.
 */
package app.challenge

import app.config6.ParsedEntry

/**
 * Submits the request through [EvreRenManager.submitRequest].
 */
class SubmitRequestTask(
    private val manager: EvreRenManager,
    private val request: ParsedEntry,
) {
    suspend fun run() {
        // Exceptions reach the caller here, unlike the event tasks, which swallow them.
        manager.submitRequest(request)
    }
}
