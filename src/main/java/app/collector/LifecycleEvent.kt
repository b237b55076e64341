package app.collector

/**
 * The app and session moments the challenge SDK reports to its service (app.challenge tasks send
 * or flush them through the manager).
 */
enum class LifecycleEvent {
    APP_WENT_TO_BACKGROUND,
    APP_RETURNS_FROM_BACKGROUND,
    FIRST_TOUCH_EVENT,
    CAPACITY_IS_FULL,
    SCHEDULED_REPORT,
    HYBRID_APP_EVENT,
    TOKEN_SCHEDULED_UPDATE,
    MISSING_TOKEN_AFTER_CHALLENGE_SOLVED,
}
