package app.auth.otp2

import com.miroro.glass.auth.ui.signIn.LoginFragment

/**
 * Text changes of the country login id input (LoginIdComponentV2), handled as
 * [LoginEmailFieldUpdater] handles those of the plain login id input: the fragment re-checks the
 * identifier, and the cursor goes to the given selection.
 */
internal class CountryLoginIdListener(
    private val fragment: LoginFragment,
) : Function2<String, Int, Unit> {
    override fun invoke(text: String, selection: Int) {
        fragment.onIdentifierChanged(text)
        fragment.binding.loginIdComponentV2.emailOrPhoneEditText.setSelection(selection)
    }
}
