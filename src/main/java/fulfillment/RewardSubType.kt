package fulfillment

/** The subType of RewardsDetails, read from JSON and parcels by constant name. */
enum class RewardSubType {
    UNKNOWN
}
