/*
 * Asks the WorkflowStateProvider from ApiRegistry to warm up, as an invoke extension on a
 * CoroutineScope.
 */
package app.startup5

import app.module3.ApiRegistry
import kotlinx.coroutines.CoroutineScope
import workflow.ProfileUiState
import workflow.WorkflowStateProvider

class WarmUpTask{

    suspend operator fun CoroutineScope.invoke(state: ProfileUiState) {
        ApiRegistry.requireApi(WorkflowStateProvider::class.java).warmUp()
    }
}
