package app.nudge

/**
 * Nudge settings that a feature registers with the ApiRegistry; the app-update nudge counts each
 * nudge it records through it.
 */
interface NudgeConfig {
    /** Counts one more recorded nudge. */
    fun incrementCount()
}
