package app.message

/** Whether a callout must be shown, or may be dropped when another overlay is up. */
enum class CalloutPriority {
    REQUIRED,
    OPTIONAL,
}
