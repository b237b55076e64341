package workflow

import app.auth3.LoginState
import app.events3.WorkflowApi
import app.module3.ApiRegistry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards values to the wrapped collector only while the workflow status is
 * [WorkflowApi.WorkflowStatus.COMPLETE].
 */
internal class CompleteStateFilter(private val upstream: FlowCollector<LoginState>) : FlowCollector<LoginState> {
    override suspend fun emit(value: LoginState) {
        // Status is read on every emission, not cached, so it follows the workflow's live state.
        if (ApiRegistry.getPlatformApi(WorkflowApi::class.java).workflowStatus().value == WorkflowApi.WorkflowStatus.COMPLETE) {
            upstream.emit(value)
        }
    }
}
