package cxo.fulfillment

/** The marketType of AccessPoint and NodeDetail, read from JSON and parcels by constant name. */
enum class MarketType {
    UNKNOWN
}
