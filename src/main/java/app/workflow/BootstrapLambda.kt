/*
 * A suspending two-argument function that ignores both arguments and only runs the owner's
 * workflow.
 */
package app.workflow

import workflow.ProfileUiState

class BootstrapLambda(private val owner: QuimbyWorkflowBase) :
    suspend (Any, ProfileUiState) -> Unit {

    override suspend fun invoke(p1: Any, p2: ProfileUiState) {
        owner.runWorkflow()
    }
}
