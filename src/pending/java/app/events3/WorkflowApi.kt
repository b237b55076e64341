package app.events3

import app.module3.PlatformApi
import kotlinx.coroutines.flow.StateFlow

/**
 * Runs the app's workflows: events are handed to the registered workflows, and the status tells
 * whether the startup workflow has completed.
 */
interface WorkflowApi : PlatformApi {
    /**
     * Whether this run's workflow timings are reported.
     */
    fun isSampled(): Boolean

    /**
     * How long the splash screen waits for the startup workflow, in milliseconds.
     */
    fun getTimeoutMs(): Long

    fun workflowStatus(): StateFlow<WorkflowStatus>

    fun notifyEvent(event: AppEvent)

    enum class WorkflowStatus {
        INCOMPLETE,
        COMPLETE,
    }
}
