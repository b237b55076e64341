package fulfillment

/** The subType of PriceDetails and RewardSubType, read from JSON and parcels by constant name. */
enum class SubType {
    UNKNOWN
}
