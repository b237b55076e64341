package workflow

import app.events3.DialogListener
import app.events3.WorkflowApi
import app.module3.ApiRegistry.requireApi
import glass.platform.performance.PerformanceTrackerKt.track
import logging.Logger3

/** onCompletion: logs a normal completion; when the workflow API is sampled, tracks the "workflow" run. */
internal class WorkflowCompletionHandler(
    private val helper: DialogListener,
    private val base: ProfileUiState,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause == null) {
            Logger3.log(helper.TAG, "complete")
        }
        // Any non-null cause, cancellation included, marks the tracked run as failed.
        val failed = cause != null
        // Tracking happens only when sampled, whether the run completed or failed.
        if (requireApi(WorkflowApi::class.java).isSampled()) {
            track(base.marker, "workflow", null, null, FlowTags(base, failed))
        }
    }
}
