package fulfillment

/** The i18nLabel of SlaGroup, read from JSON and parcels by constant name. */
enum class FulfillmentLabel {
    UNKNOWN
}
