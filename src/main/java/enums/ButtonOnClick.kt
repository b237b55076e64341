package enums

/**
 * The button of ButtonOnClickData, read from JSON and parcels by constant name. Only the fallback
 * is named in the app.
 */
enum class ButtonOnClick {
    UNKNOWN
}
