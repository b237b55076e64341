package cxo.fulfillment

/** The subType of PromotionDetails, read from JSON and parcels by constant name. */
enum class PromotionSubType {
    UNKNOWN
}
