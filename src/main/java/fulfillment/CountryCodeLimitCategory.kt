package fulfillment

/**
 * The countryCodeLimitCategory of ItemPolicyCountryCodeLimit, read from JSON and parcels by
 * constant name. Only the fallback is named in the app.
 */
enum class CountryCodeLimitCategory {
    UNKNOWN
}
