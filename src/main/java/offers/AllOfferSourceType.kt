package offers

/**
 * The allOfferSourceType of MoreSellersOptionsConfig, read from JSON and parcels by constant name.
 * Only the fallback is named in the app.
 */
enum class AllOfferSourceType {
    UNKNOWN
}
