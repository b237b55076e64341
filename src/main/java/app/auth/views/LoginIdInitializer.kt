/*
 * Sets up a login ID component for phone input. It reads validity, per-country fields and the
 * country code from the PhoneInputState registered in ApiRegistry, then passes these with a new
 * PhoneNumberFormatter to setLoginIdInputView.
 */
package app.auth.views

import com.miroro.glass.auth.domain.CountryCode
import com.miroro.glass.auth.ui.views.component.LoginIdComponent
import app.auth.login.LoginIdComponentViewArgs
import app.phone.format.PhoneInputField
import app.phone.format.PhoneInputState
import app.phone.format.PhoneNumberFormatter
import app.styledtext.StringsHelper
import app.module3.ApiRegistry

public object LoginIdInitializer {
    @JvmStatic
    public fun setupLoginIdInput(component: LoginIdComponent) {
        // The state object is fetched on every call, so it must already be registered whenever
        // setup runs.
        val phoneInputState = ApiRegistry.requireApi(PhoneInputState::class.java)
        val phoneField = StringsHelper.getString(R.string.phone)
        val isValid = phoneInputState.isValid()
        val fieldsByCountry: Map<CountryCode, PhoneInputField> = phoneInputState.getFieldsByCountry()
        val phoneType = FieldKind.PHONE
        // The phone string fills both of the first two arguments, and the kind is FieldKind.PHONE
        // whatever the component's current inputType is.
        val args = LoginIdComponentViewArgs(phoneField, phoneField, phoneType, true, isValid, fieldsByCountry)
        val countryCode = phoneInputState.getCountryCode()
        component.setLoginIdInputView(args, countryCode, PhoneNumberFormatter())
    }
}
