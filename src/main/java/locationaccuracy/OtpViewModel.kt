package locationaccuracy

/**
 * The intent of LocationAccuracyNudgeConfig and the selected cart fulfillment intent of
 * LocationAccuracyAutoUpdateConfig, read from parcels by constant name. Only the fallback is named
 * in the app.
 */
enum class OtpViewModel {
    UNKNOWN,
}
