package chatdata

/**
 * The value of DefaultExtra, read from JSON and parcels by constant name. Only the fallback is
 * named in the app.
 */
enum class ExtraKey {
    UNKNOWN
}
