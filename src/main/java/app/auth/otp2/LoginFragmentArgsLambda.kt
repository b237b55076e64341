package app.auth.otp2

import app.navigation5.LoginFlowState
import app.ui2.AccessibilityHelpers
import com.miroro.glass.auth.ui.AuthBottomSheetDialogArgs
import com.miroro.glass.auth.ui.signIn.LoginFragment

/**
 * Applies the credentials from the bottom sheet arguments to [LoginFragment]:
 * resets and refills the login field, selects the matching country and
 * submits the sign-in when the login options are to be fetched.
 */
internal class LoginFragmentArgsLambda(
    private val fragment: LoginFragment
) : Function1<Any, Unit> {
    override fun invoke(arguments: Any) {
        val args = arguments as AuthBottomSheetDialogArgs
        val displayName = args.signInCredentials?.loginId
        // The field is cleared and the saved identifier reset before the new login id is set.
        AccessibilityHelpers.setText(fragment.getSecondField(), "")
        fragment.savedIdentifier = ""
        // The login id may be null when the arguments carry no credentials.
        AccessibilityHelpers.setText(fragment.getSecondField(), displayName)
        val credentials = args.signInCredentials
        val countryIsoCode = credentials?.isoCountryCode
        if (!countryIsoCode.isNullOrEmpty()) {
            // first throws NoSuchElementException if no country has this ISO code.
            fragment.selectedCountry = fragment.countries.first { it.abbreviation == credentials?.isoCountryCode }
        }
        // Only this flow state submits on its own; other states just fill the form.
        if (args.identityNavDestination == LoginFlowState.FETCH_LOGIN_OPTION)
            fragment.submitSignIn()
    }
}
