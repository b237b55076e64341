package app.auth3

/**
 * Masked phone (phone number that has only the last four digits visible) details for the logged in user
 * @param loginPhoneLastFour will contain the last 4 digits of the masked phone number
 * @param countryCode will hold the country prefix code
 * @param isoCountryCode will hold the ISO country code
 */
data class MaskedPhoneNumber2(
    val loginPhoneLastFour: String? = null,
    val countryCode: String? = null,
    val isoCountryCode: String? = null
)
