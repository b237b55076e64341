package itemdata

/**
 * The sourcePage of EGiftCardConfig, read from JSON and parcels by constant name. Only the
 * fallback is named in the app.
 */
enum class SourcePage {
    UNKNOWN
}
