package cxo.fulfillment

/**
 * The i18nDisplayValue of PriceDetailRow and Promotion, read from JSON and parcels by constant
 * name.
 */
enum class I18nDisplayValue {
    UNKNOWN
}
