package cxo.fulfillment

/**
 * The i18nSubTitle of HomepageBookslotDetails and I18nSubTitleType, read from JSON and parcels by
 * constant name. Only the fallback is named in the app.
 */
enum class I18nSubTitle {
    UNKNOWN
}
