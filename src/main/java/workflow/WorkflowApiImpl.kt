/*
 * Implements the workflow API on a lifecycle-bound coroutine scope. notifyEvent stamps the event
 * time and passes the event to the runner inside a launched coroutine. addWorkflow wraps a
 * listener into the runner's jobs, and sampling, timeout and status are read from registered APIs
 * on every call.
 */
package workflow

import android.os.SystemClock
import androidx.lifecycle.LifecycleCoroutineScope
import app.events3.AppEvent
import app.events3.WorkflowApi
import app.module3.ApiRegistry.requireApi
import app.perf.PerfConfig
import app.perf.RandomHolder
import records.EventRecord
import app.events3.DialogListener
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger3

class WorkflowApiImpl(val scope: LifecycleCoroutineScope) : WorkflowApi, WorkflowHost {

    /**
     * Sampled when a uniform draw is at most the configured rate; a rate of 1.0 always samples,
     * because nextFloat stays below 1.
     */
    override fun isSampled(): Boolean = RandomHolder.random.nextFloat() <= requireApi(PerfConfig::class.java).getSampleRate()

    override fun getTimeoutMs(): Long = requireApi(PerfConfig::class.java).getTimeoutMs()

    override fun workflowStatus(): StateFlow<WorkflowApi.WorkflowStatus> =
        requireApi(WorkflowStateProvider::class.java).workflowStatus()

    val runner: WorkflowRunner = WorkflowRunner(scope)

    override fun notifyEvent(event: AppEvent) {
        Logger3.log(logTag("WorkflowApiImpl"), "notifyEvent(): $event")
        scope.launch {
            Logger3.log(logTag("WorkflowRunner"), "addEvent(): $event")
            // The record is added before updateJobs, so it exists while the event is being
            // handled.
            runner.callbacks.add(EventRecord(SystemClock.elapsedRealtime()))
            runner.updateJobs(event)
        }
    }

    override fun addWorkflow(workflow: DialogListener) {
        AddWorkflowAction(this, workflow).run()
    }
}
