package cxo.fulfillment

/**
 * The frequency of DevicePlan, PriceDetail and PriceDetails, read from JSON and parcels by
 * constant name.
 */
enum class Frequency {
    MONTH
}
