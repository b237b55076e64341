package cxo.fulfillment

/**
 * The pinLatLongSource or recommendedPinLatLongSource of AccountAddress and PinDropDetails, read
 * from JSON and parcels by constant name. Only the fallback is named in the app.
 */
enum class PinLatLongSource {
    UNKNOWN
}
