package elsatra

/**
 * The fulfillmentType of PacProduct, read from JSON and parcels by constant name. Only the
 * fallback is named in the app.
 */
enum class PacFulfillmentType {
    UNKNOWN
}
