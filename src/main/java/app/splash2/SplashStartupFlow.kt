package app.splash2

import android.net.Uri
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import app.events3.WorkflowApi
import app.events3.WorkflowApi.WorkflowStatus
import forceupdate.ForceUpdateController
import forceupdate.StartupState
import logging.Logger3 as Logger
import app.module3.ApiRegistry
import app.result.ApiError
import app.root.DeepLinkResolver
import events.EventSource
import deeplink.DeepLink
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

private const val TAG = "SplashViewModel"

/**
 * Workflow to coordinate the startup process of the app.
 */
class SplashStartupFlow(
    private val owner: SplashViewModel,
    private val uri: Uri?,
) {
    suspend fun run() {
        // is an app update required?
        val startupService = ApiRegistry.getPlatformApi(ForceUpdateController::class.java)
        // The state is read only after the prompt, so the check sees any state the prompt sets.
        startupService.promptUpdate()
        when (startupService.getUpdateState().value) {
            StartupState.REQUIRES_APP_UPDATE -> {
                // Returning here skips the workflow wait and deep link handling, so no root
                // navigation follows.
                owner.splashState.postValue(SplashState.REQUIRES_UPDATE)
                return
            }

            else -> {
                // don't care...
            }
        }

        // wait for the initial startup workflow to complete, but don't wait
        // longer than the configured timeout.
        val startupWorkflowCompleted = owner.scope.async(
            owner.ioDispatcher,
        ) {
            // The timeout is in milliseconds, as withTimeoutOrNull expects.
            val timeout = ApiRegistry.getPlatformApi(WorkflowApi::class.java).getTimeoutMs()
            Logger.d(TAG, "Waiting for initial startup workflow to complete; timeout is $timeout ms")

            // The block yields null on timeout; first suspends until a COMPLETE status arrives.
            withTimeoutOrNull(timeout) {
                val completed = ApiRegistry.getPlatformApi(WorkflowApi::class.java).workflowStatus()
                completed.first {
                    it == WorkflowStatus.COMPLETE
                }
            }
        }

        // A timeout's null becomes INCOMPLETE, so only a timeout leads to the report below.
        val completed = startupWorkflowCompleted.await()
            ?: // completed
            WorkflowStatus.INCOMPLETE // failed because of timeout

        // if we were woken by the timeout, then report it
        if (completed != WorkflowStatus.COMPLETE) {
            Logger.d(TAG, "Wait for startup workflow timed out")

            val logSink = ApiRegistry.getPlatformApi(LogSink::class.java)
            // The timeout is only logged; startup still goes on to deep link handling.
            logSink.logEvent(
                "startupWorkflowTimeout",
                DiagnosticMetaData(
                    EventSource.PLATFORM,
                    "startup_workflow_timeout",
                ),
                "Wait for startup workflow timed out",
            )
        }

        val resolvedUri = owner.scope.let { scope ->
            scope.async(owner.ioDispatcher) {
                Logger.d(TAG, "startSplashFlow(): Processing '$uri'")
                // With a null uri nothing is resolved, but the flow still ends at the root screen.
                uri?.let { startup ->
                    val resolver = DeepLinkResolver(startup)

                    val result = resolver.resolveDeepLink()
                    if (result.isSuccess()) {
                        val link = result.data as DeepLink
                        // Only the first 100 characters of the incoming URI are logged.
                        Logger.d(TAG, "URI ${uri.toString().take(100)} parsed and resolved to ${link.uri}")
                        // The resolved link is posted before the root screen state is set at the
                        // end.
                        owner.navigationEvents.postValue(link)
                    }
                    // A failed resolution is only logged and does not stop startup.
                    if (result.isFailure()) {
                        val error = result.error as ApiError
                        Logger.e(TAG, "Unable to parse URI $uri, failure $error", null)
                    }
                }
            }
        }

        // wait for the deep link processing to complete
        resolvedUri.await()

        // Set only after deep link handling has finished, whatever its result; posted, as the link
        // is, so that the observer reads the link once the state arrives.
        owner.splashState.postValue(SplashState.NAVIGATE_TO_ROOT_SCREEN)
    }
}

/**
 * Runs the startup workflow for the splash screen; its outcome arrives through [SplashViewModel.splashState].
 */
suspend fun SplashViewModel.startup(uri: Uri?) = SplashStartupFlow(this, uri).run()
