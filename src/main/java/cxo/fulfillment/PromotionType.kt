package cxo.fulfillment

/**
 * The promotionType or type of Promotion and PromotionsCashBackData, read from JSON and parcels by
 * constant name.
 */
enum class PromotionType {
    REGULAR,
    UNKNOWN
}
