package app.challenge

import app.config6.ParsedEntry

/**
 * Re-submits a parsed request through [EvreRenManager.submitRequest].
 */
class RetryRequestTask(
    private val manager: EvreRenManager,
    private val request: ParsedEntry,
) {
    suspend fun run() {
        // Any exception from submitRequest propagates out of run.
        manager.submitRequest(request)
    }
}
