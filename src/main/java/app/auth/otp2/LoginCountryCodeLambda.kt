package app.auth.otp2

import com.miroro.glass.auth.domain.CountryCode
import com.miroro.glass.auth.ui.signIn.LoginFragment

/**
 * The login id component's country picker callback: the picked country becomes the fragment's
 * selected country code, which getCountryCode reports and the sign-in request carries.
 */
internal class LoginCountryCodeLambda(
    private val fragment: LoginFragment,
) : Function1<CountryCode, Unit> {
    override fun invoke(code: CountryCode) {
        fragment.selectedCountryCode = code
    }
}
