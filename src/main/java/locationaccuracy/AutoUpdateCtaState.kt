package locationaccuracy

/**
 * The autoUpdateCtaState of LocationAccuracyAutoUpdateConfig, read from parcels by constant name.
 * Only the fallback is named in the app.
 */
enum class AutoUpdateCtaState {
    UNKNOWN,
}
