package cxo.fulfillment

/**
 * The splashData of CartCustomerContext, read from JSON and parcels by constant name. Only the
 * fallback is named in the app.
 */
enum class SplashDataType {
    UNKNOWN
}
