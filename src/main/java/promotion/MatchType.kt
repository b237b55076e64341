package promotion

/**
 * The match of PromotionMetaData, read from JSON and parcels by constant name. Only the fallback
 * is named in the app.
 */
enum class MatchType {
    UNKNOWN
}
