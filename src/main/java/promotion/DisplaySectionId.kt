package promotion

/**
 * The displaySectionIds of PromotionMetaData, read from JSON and parcels by constant name. Only
 * the fallback is named in the app.
 */
enum class DisplaySectionId {
    UNKNOWN
}
