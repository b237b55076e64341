package fulfillment

/** The type of RewardPromotions, read from JSON and parcels by constant name. */
enum class RewardPromotionType {
    UNKNOWN
}
