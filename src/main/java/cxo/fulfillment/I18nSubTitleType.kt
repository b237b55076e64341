package cxo.fulfillment

/**
 * The i18nNoReservationSubTitle of FulfillmentGroup, read from JSON and parcels by constant name.
 */
enum class I18nSubTitleType {
    UNKNOWN
}
