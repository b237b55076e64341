package fulfillment

/**
 * The type of UnifiedExperienceBadgeContent, read from JSON and parcels by constant name. Only the
 * fallback is named in the app.
 */
enum class ContentType {
    UNKNOWN
}
