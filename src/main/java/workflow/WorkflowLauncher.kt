package workflow

import app.events3.DialogListener
import glass.platform.performance.PerformanceTracker
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Starts the work of a workflow's onAction in the scope that the runner hands it. */
object WorkflowLauncher {
    /**
     * Launches [block] in [scope] on [context]; the coroutine is named after the workflow's TAG.
     * The returned job lets the workflow cancel the work in onCancel.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        workflow: DialogListener,
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context + CoroutineName(workflow.TAG), block = block)

    /**
     * Launches a workflow's [block] as above, handing it the run's [ProfileUiState]: the start is
     * logged first, and on completion the run is logged and, when sampled, tracked as "workflow".
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        workflow: DialogListener,
        context: CoroutineContext,
        block: suspend (CoroutineScope, ProfileUiState) -> Unit
    ): Job {
        val state = ProfileUiState(workflow, PerformanceTracker.ConcurrentPerformanceTracker())
        val job = scope.launch(context + CoroutineName(workflow.TAG)) {
            WorkflowRunBlock(this, workflow, block, state).run()
        }
        job.invokeOnCompletion(WorkflowCompletionHandler(workflow, state))
        return job
    }
}
