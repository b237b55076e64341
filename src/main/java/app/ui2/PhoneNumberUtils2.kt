package app.ui2

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * Phone number checks and display for the sign-in and sign-up forms, on libphonenumber's
 * metadata: whether a number is valid for a country, how many digits the country's numbers have,
 * which country a calling code belongs to, and a number shown with its country's calling code.
 */
object PhoneNumberUtils2 {
    @JvmField
    val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /** True when [number] parses as a number of the country [regionCode] and is valid there. */
    @JvmStatic
    fun isValidNumber(number: String, regionCode: String): Boolean {
        val region = regionCode.uppercase(Locale.US)
        return try {
            phoneNumberUtil.isValidNumberForRegion(phoneNumberUtil.parse(number, region), region)
        } catch (e: NumberParseException) {
            false
        }
    }

    /**
     * The number of national digits of a mobile number in the country [regionCode], taken from
     * the country's example number; 0 when the country is unknown.
     */
    @JvmStatic
    fun getPhoneLength(regionCode: String?): Int {
        val region = regionCode?.uppercase(Locale.US) ?: return 0
        val example = phoneNumberUtil.getExampleNumberForType(region, PhoneNumberUtil.PhoneNumberType.MOBILE)
            ?: phoneNumberUtil.getExampleNumber(region)
        return example?.let { phoneNumberUtil.getNationalSignificantNumber(it).length } ?: 0
    }

    /** The country (ISO 3166 code) that the calling code [callingCode] belongs to, or null. */
    @JvmStatic
    fun getRegionCode(callingCode: Int?): String? {
        if (callingCode == null) return null
        return phoneNumberUtil.getRegionCodeForCountryCode(callingCode)
            .takeUnless { it == UNKNOWN_REGION || it == PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY }
    }

    /**
     * [rawPhoneNumber] (a whole or masked number) shown after the calling code of the country
     * [isoCountryCode], as in "+52 ***1234", when [hasCountryCode]; otherwise as it is.
     */
    @JvmStatic
    fun formatNumber(rawPhoneNumber: String, isoCountryCode: String, hasCountryCode: Boolean): String {
        if (!hasCountryCode) return rawPhoneNumber
        val callingCode = phoneNumberUtil.getCountryCodeForRegion(isoCountryCode.uppercase(Locale.US))
        return if (callingCode == 0) rawPhoneNumber else "+$callingCode $rawPhoneNumber"
    }

    /** A national [phoneNumber] (no calling code) shown as [formatNumber] shows it. */
    @JvmStatic
    fun getPhoneNumberWithoutPrefix(phoneNumber: String, isoCountryCode: String, hasCountryCode: Boolean): String =
        formatNumber(phoneNumber, isoCountryCode, hasCountryCode)

    /**
     * [phoneNumber] shown after the calling code [countryCode], as in "+52 5512345678", when
     * [hasCountryCode] and the code is known; otherwise as it is.
     */
    @JvmStatic
    fun getPhoneNumberWithPrefix(phoneNumber: String, countryCode: Int?, hasCountryCode: Boolean): String =
        if (hasCountryCode && countryCode != null) "+$countryCode $phoneNumber" else phoneNumber

    /** The number known only by its [lastFour] digits, masked ("***1234") and shown as [formatNumber] shows it. */
    @JvmStatic
    fun getMaskedPhoneWithoutPrefix(lastFour: String, isoCountryCode: String, hasCountryCode: Boolean): String =
        formatNumber(MASK + lastFour, isoCountryCode, hasCountryCode)

    /** The number known only by its [lastFour] digits, masked and after the calling code [countryCode] when known. */
    @JvmStatic
    fun getPhoneNumberWithPrefixInMaskedFormat(countryCode: Int?, lastFour: String): String =
        if (countryCode != null) "+$countryCode $MASK$lastFour" else MASK + lastFour

    /**
     * [digits] as typed so far, formatted for the country [regionCode] by libphonenumber's
     * as-you-type formatter, which is fed the digits one by one (for "US", "4155552" gives
     * "415-5552").
     */
    @JvmStatic
    fun formatE164AsYouType(regionCode: String, digits: String): String {
        val formatter = phoneNumberUtil.getAsYouTypeFormatter(regionCode.uppercase(Locale.US))
        var formatted = digits
        for (digit in digits) {
            formatted = formatter.inputDigit(digit)
        }
        return formatted
    }

    private const val UNKNOWN_REGION = "ZZ"

    /** Stands for the hidden digits of a number of which only the last four are known. */
    private const val MASK = "***"
}
