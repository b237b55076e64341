/*
 * Turns the platform's permission flow into workflow events. collect() subscribes to the
 * controller's event flow and suspends while it collects. A shared sink sends each result inside
 * an event as its own PermissionChanged notification.
 */
package workflow

import app.module3.ApiRegistry.getPlatformApi
import glass.platform.permissions.api.PermissionsFlowController
import logging.Logger3
import app.permission.PermissionEvent
import app.events3.AppEvent
import app.events3.WorkflowApi
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects permission events and notifies workflowApi.notifyEvent(PermissionChanged) for each result.
 */
class PermissionResultCollector {

    suspend fun collect() {
        val controller = getPlatformApi(PermissionsFlowController::class.java)
        controller.events().collect(PermissionResultSink.instance)
    }

    private class PermissionResultSink : FlowCollector<PermissionEvent> {
        override suspend fun emit(value: PermissionEvent) {
            // One event can carry several results, and each is sent on separately; an event with
            // an empty result list sends nothing.
            value.results.forEach { result ->
                Logger3.log("StatusMonitor", "permissionResult received: $result")
                getPlatformApi(WorkflowApi::class.java).notifyEvent(
                    AppEvent.PermissionChanged(result)
                )
            }
        }

        companion object {
            val instance: PermissionResultSink = PermissionResultSink()
        }
    }
}
