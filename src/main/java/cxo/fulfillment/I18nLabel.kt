package cxo.fulfillment

/**
 * The i18nAdditionalLabels or i18nLabel of PriceDetailRow and ShippingStrategy, read from JSON and
 * parcels by constant name.
 */
enum class I18nLabel {
    UNKNOWN
}
