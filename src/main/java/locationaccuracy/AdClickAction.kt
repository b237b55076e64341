package locationaccuracy

/**
 * The context of LocationAccuracyNudgeConfig, read from parcels by constant name. Only the
 * fallback is named in the app.
 */
enum class AdClickAction {
    UNKNOWN,
}
