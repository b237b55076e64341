package cxo.fulfillment

/** The i18nAdditionalInfo of PriceDetailRow, read from JSON and parcels by constant name. */
enum class I18nAdditionalInfo {
    UNKNOWN
}
