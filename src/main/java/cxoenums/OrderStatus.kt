package cxoenums

/**
 * The type of AffirmPromotionFlag, read from JSON and parcels by constant name. Only the fallback
 * is named in the app.
 */
enum class OrderStatus {
    UNKNOWN
}
