package cxo.fulfillment

/**
 * The priceChangeIndicator of LineItemPriceChange and PriceChangeGroup, read from JSON and parcels
 * by constant name.
 */
enum class PriceChangeIndicator {
    UNKNOWN
}
