package app.events3

import app.module3.PlatformApi
import kotlinx.coroutines.flow.StateFlow

/**
 * Runs the registered workflows on app events; WorkflowModule registers WorkflowApiImpl for it.
 */
interface WorkflowApi : PlatformApi {
    /** Whether this run's workflows are traced, drawn against the configured sample rate. */
    fun isSampled(): Boolean

    /** How long the splash screen waits for the startup workflows, in milliseconds. */
    fun getTimeoutMs(): Long

    /** Whether the startup workflows have completed. */
    fun workflowStatus(): StateFlow<WorkflowStatus>

    /** Hands the event to every workflow that handles it; returns at once. */
    fun notifyEvent(event: AppEvent)

    enum class WorkflowStatus {
        INCOMPLETE,
        COMPLETE
    }
}
