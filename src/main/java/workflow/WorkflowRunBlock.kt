/*
 * Runs a workflow body after logging its start under the listener's tag; run() suspends until
 * block returns and passes it the stored scope and state.
 */
package workflow

import app.events3.DialogListener
import kotlinx.coroutines.CoroutineScope
import logging.Logger3

/** Logs the start of [helper], then runs block(scope, base). */
internal class WorkflowRunBlock(
    private val scope: CoroutineScope,
    private val helper: DialogListener,
    private val block: suspend (CoroutineScope, ProfileUiState) -> Unit,
    private val base: ProfileUiState,
) {
    suspend fun run() {
        Logger3.log(helper.TAG, "start")
        block(scope, base)
    }
}
