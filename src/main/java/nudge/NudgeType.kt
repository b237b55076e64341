package nudge

/**
 * The nudgeType of LocationAccuracyNudgeSummary, read from parcels by constant name. Only the
 * fallback is named in the app.
 */
enum class NudgeType {
    UNKNOWN,
}
