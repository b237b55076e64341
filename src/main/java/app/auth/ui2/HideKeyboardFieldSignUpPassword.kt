/*
 * Passes the password input, read through the sign-up controller's password binding, to
 * AccessibilityHelpers.focusDelayed each time it is invoked.
 */
package app.auth.ui2

import app.ui2.AccessibilityHelpers
import com.miroro.glass.auth.ui.signup.SignUpFormController

class HideKeyboardFieldSignUpPassword(val host: SignUpFormController) : () -> Unit {
    override fun invoke() {
        AccessibilityHelpers.focusDelayed(host.getPasswordBinding().passwordField.editText)
    }
}
