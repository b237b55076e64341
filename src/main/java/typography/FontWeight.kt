package typography

/**
 * The dealsTextFontWeight or fontWeight or priceTextFontWeight of Deal, DealsInfo, Disclaimer and
 * other models, read from JSON and parcels by constant name.
 */
enum class FontWeight {
    BOLD,
    REGULAR,
    UNKNOWN
}
