package fulfillment

/**
 * The i18nDisplayValue of ItemDeliveryPrice, read from JSON and parcels by constant name. Only the
 * fallback is named in the app.
 */
enum class DeliveryPriceType {
    UNKNOWN
}
