/*
 * Suspend function object that posts AppEvent.AppStartup to the platform WorkflowApi each time it
 * is invoked, whatever scope and profile state it is given.
 */
package app.startup6

import app.events3.AppEvent
import app.events3.WorkflowApi
import app.module3.ApiRegistry
import kotlinx.coroutines.CoroutineScope
import workflow.ProfileUiState

internal class AnalyticsSuspendLambda : suspend (CoroutineScope, ProfileUiState) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, profile: ProfileUiState) {
        ApiRegistry.getPlatformApi(WorkflowApi::class.java).notifyEvent(AppEvent.AppStartup)
    }
}
