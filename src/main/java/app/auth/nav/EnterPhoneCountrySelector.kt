/*
 * Receives a chosen CountryCode and stores it as selectedCountry, which EnterPhoneOtpResultHandler
 * later reads for the dial code.
 */
package app.auth.nav

import com.miroro.glass.auth.domain.CountryCode
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterPhoneFragment

class EnterPhoneCountrySelector(private val fragment: PhoneCollectorEnterPhoneFragment) : (CountryCode) -> Unit {
    override fun invoke(countryCode: CountryCode) {
        fragment.selectedCountry = countryCode
    }
}
