package checkin

/**
 * The stepType of WorkflowStep, read from JSON and parcels by constant name. Only the fallback is
 * named in the app.
 */
enum class WorkflowStepType {
    UNKNOWN
}
