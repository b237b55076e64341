/*
 * Holds workflow jobs and, for each app event, runs every job whose workflow accepts that event.
 * For a match, the runner calls onCancel and then onAction with its coroutine scope, timing each
 * step. Non-dismissible jobs are removed before they run, so a later event cannot match them
 * again.
 */
package workflow

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import logging.Logger3
import records.EventRecord
import app.events3.AppEvent
import java.util.concurrent.CopyOnWriteArrayList

class WorkflowRunner(scope: LifecycleCoroutineScope) {
    val callbacks = ArrayList<EventRecord>()
    /**
     * The copy-on-write list lets updateJobs remove a job mid-scan; the loop keeps iterating its
     * own snapshot.
     */
    val jobs = CopyOnWriteArrayList<WorkflowWrapper>()
    /**
     * This is the lifecycle scope given to the constructor, exposed as a plain CoroutineScope and
     * handed to each matched workflow's onAction.
     */
    val scope: CoroutineScope = scope

    suspend fun updateJobs(event: AppEvent) {
        Logger3.log(LogTags.tag("WorkflowRunner"), "updateJobs(): ${jobs.size} job(s) to scan")
        // The scan time includes every matched workflow's onCancel and onAction, since they run
        // inline in this loop.
        val scanStart = System.currentTimeMillis()
        for (job in jobs) {
            val simpleName = job.workflow.javaClass.simpleName
            val workflow = job.workflow
            var matches = workflow.shouldHandle(event)
            if (matches) {
                Logger3.log(LogTags.tag("WorkflowRunner"), "updateJobs(): Matched condition '" + event + "' for job '" + simpleName + "'")
                // Non-dismissible jobs run only once.
                if (!workflow.isDismissible ) jobs.remove(job)
                Logger3.log(LogTags.tag("WorkflowRunner"), "updateJobs(): Starting job '" + simpleName + "' on main thread")
                val cancelStart = System.currentTimeMillis()
                // onCancel always runs before onAction for a matched job, even the first time it
                // matches.
                workflow.onCancel()
                val cancelDuration = System.currentTimeMillis() - cancelStart
                val actionStart = System.currentTimeMillis()
                workflow.onAction(scope, event)
                val actionDuration = System.currentTimeMillis() - actionStart
                // Timings are logged only for dismissible jobs. For a removed job, the durations
                // are measured but not logged.
                if (job.workflow.isDismissible) {
                    Logger3.log(
                        LogTags.tag("WorkflowRunner"),
                        "updateJobs(): Job '" + simpleName + "' was cancelled in " + cancelDuration + " ms and spent " + actionDuration + " ms on main thread"
                    )
                }
            }
        }
        val scanDuration = System.currentTimeMillis() - scanStart
        Logger3.log(LogTags.tag("WorkflowRunner"), "updateJobs(): Scan completed in " + scanDuration + " ms")
    }
}
