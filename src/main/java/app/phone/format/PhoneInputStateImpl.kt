package app.phone.format

import app.module3.ApiRegistry
import auth.stepup.StepUpState
import com.miroro.glass.auth.domain.CountryCode

/**
 * The phone number inputs' setup in this app, from the sign-in settings' countries: the country
 * that a number defaults to, a country picker only where there is more than one country to pick,
 * a formatter for each country, and, for the login id field that also takes an email, a watcher
 * that only checks the characters of a number.
 */
class PhoneInputStateImpl : PhoneInputState {

    private fun settings(): StepUpState = ApiRegistry.requireApi(StepUpState::class.java)

    /** Whether the phone inputs let the user pick the number's country. */
    override fun isValid(): Boolean = settings().countryCodes.size > 1

    /** The login id field takes an email or a phone number and is always editable in this app. */
    override fun getBothInputsHint(): Boolean = true

    override fun getNumericInputsHint(): Boolean = isValid()

    override fun getFieldsByCountry(): Map<CountryCode, PhoneInputField> =
        settings().countryCodes.associateWith { PhoneNumberFormatter() }

    override fun getCountryCode(): CountryCode = settings().countryCode

    override fun getPhoneField(): PhoneInputField = PatternPhoneField()
}
