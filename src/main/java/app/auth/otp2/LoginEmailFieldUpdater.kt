/*
 * Callback that reports a changed identifier to the fragment and, when given a selection, moves
 * the cursor in the email-or-phone field.
 */
package app.auth.otp2

import com.miroro.glass.auth.ui.signIn.LoginFragment

internal class LoginEmailFieldUpdater(
    private val fragment: LoginFragment,
) : Function3<String, Int?, Int?, Unit> {
    override fun invoke(email: String, selection: Int?, phone: Int?) {
        fragment.onIdentifierChanged(email)
        // A null selection leaves the cursor untouched, and the third argument is never read.
        if (selection != null) {
            fragment.binding.loginIdComponent.emailOrPhoneEditText.setSelection(selection)
        }
    }
}
