package checkin

/**
 * The intent of ECILaunchConfig, read from JSON and parcels by constant name. Only the fallback is
 * named in the app.
 */
enum class LaunchIntent {
    UNKNOWN
}
