package checkin

/**
 * The workflowTargetType of WorkflowStep, read from JSON and parcels by constant name. Only the
 * fallback is named in the app.
 */
enum class WorkflowTargetType {
    UNKNOWN
}
