package cxo.fulfillment

/**
 * The i18nSlotExpiryText of HomepageBookslotDetails, read from JSON and parcels by constant name.
 * Only the fallback is named in the app.
 */
enum class I18nSlotExpiryText {
    UNKNOWN
}
