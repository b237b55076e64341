package dscardtype

/**
 * The dsCardType of DsCardPinInfo and PaymentMethod, read from JSON and parcels by constant name.
 * Only the fallback is named in the app.
 */
enum class DsCardType {
    UNKNOWN
}
