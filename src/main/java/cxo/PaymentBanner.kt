package cxo

/**
 * The banners of PaymentData, read from JSON and parcels by constant name. Only the fallback is
 * named in the app.
 */
enum class PaymentBanner {
    UNKNOWN
}
