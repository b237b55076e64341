package workflow

import android.app.Application
import app.events3.WorkflowApi
import kotlinx.coroutines.flow.StateFlow

/**
 * The startup workflow's state, registered by [WorkflowModule]: its status, the monitor that
 * attach starts, and the activity callbacks that the startup registers last.
 */
interface WorkflowStateProvider {
    /** INCOMPLETE until the blocking cold-start work has run, then COMPLETE. */
    fun workflowStatus(): StateFlow<WorkflowApi.WorkflowStatus>

    fun statusMonitor(): StartupMonitor

    val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks

    /** Runs the blocking cold-start work; the status turns COMPLETE when it is done. */
    suspend fun warmUp()
}
