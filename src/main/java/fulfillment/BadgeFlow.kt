package fulfillment

/**
 * The flow of UnifiedExperienceBadge, read from JSON and parcels by constant name. The constants
 * are the values of the schema enum of the same name.
 */
enum class BadgeFlow {
    HORIZONTAL,
    VERTICAL,
    UNKNOWN
}
