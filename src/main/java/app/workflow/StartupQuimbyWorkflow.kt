/*
 * Handles only AppStartup events and cannot be dismissed. Running it logs, synchronises auth
 * state, then announces StartupBootstrapCompleted.
 */
package app.workflow

import app.config.api.AuthStateEvent
import app.events3.AppEvent
import app.events3.AppEvent.AppStartup
import app.events3.AppEvent.StartupBootstrapCompleted
import app.events3.WorkflowApi
import app.module3.ApiRegistry
import logging.LogTagged
import logging.Logger2
import logging.Logger3
import workflow.LogTag

internal class StartupQuimbyWorkflow : QuimbyWorkflowBase(), LogTagged {
    private val logger = Logger2("StartupQuimbyWorkflow")

    override val TAG get() = logger.tag

    override fun isDismissible() = false

    override fun shouldHandle(event: AppEvent) =
        event is AppStartup

    override suspend fun runWorkflow() {
        Logger3.log(LogTag(logger.tag), "onRequestBootstrap()")
        ApiRegistry.getPlatformApi(AuthStateEvent::class.java).sync(null, false)
        // Sent only after sync returns, so StartupBootstrapCompleted always follows the auth sync
        // call.
        ApiRegistry.getPlatformApi(WorkflowApi::class.java).notifyEvent(StartupBootstrapCompleted)
    }

    /**
     * Titled with AppStartup's TAG, matching the one event it handles.
     */
    override fun getTitle() = AppStartup.TAG
}
