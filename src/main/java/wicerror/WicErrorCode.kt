package wicerror

/**
 * The errorCode of WicPinSession and WicVerifyCard, read from JSON and parcels by constant name.
 * Only the fallback is named in the app.
 */
enum class WicErrorCode {
    UNKNOWN
}
