package app.util.parcel

/**
 * The availabilityContext of DefaultResult, read from JSON and parcels by constant name. Only the
 * fallback is named in the app.
 */
enum class AvailabilityContext {
    UNKNOWN
}
