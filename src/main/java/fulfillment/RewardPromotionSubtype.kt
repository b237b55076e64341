package fulfillment

/** The subtype of RewardPromotions, read from JSON and parcels by constant name. */
enum class RewardPromotionSubtype {
    UNKNOWN
}
