package app.events3

import app.module3.PlatformApi
import kotlinx.coroutines.flow.StateFlow

/**
 * Runs the registered workflows on the app's events and reports whether the startup workflow has
 * completed.
 */
interface WorkflowApi : PlatformApi {
    enum class WorkflowStatus {
        INCOMPLETE,
        COMPLETE
    }

    /** Whether this run's workflow timings are sampled for performance reporting. */
    fun isSampled(): Boolean

    /** How long startup waits for the startup workflow, in milliseconds. */
    fun getTimeoutMs(): Long

    fun workflowStatus(): StateFlow<WorkflowStatus>

    /** Hands [event] to every workflow that handles it. */
    fun notifyEvent(event: AppEvent)
}
