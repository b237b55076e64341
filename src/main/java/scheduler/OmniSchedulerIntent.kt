package scheduler

/**
 * The omniSchedulerIntent of OmniSchedulerModel, read from JSON and parcels by constant name. Only
 * the fallback is named in the app.
 */
enum class OmniSchedulerIntent {
    UNKNOWN
}
