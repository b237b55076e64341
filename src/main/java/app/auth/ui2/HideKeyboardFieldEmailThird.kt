/*
 * Passes the sign-up controller's email field input to AccessibilityHelpers.focusDelayed whenever
 * this callback is invoked.
 */
package app.auth.ui2

import app.ui2.AccessibilityHelpers
import com.miroro.glass.auth.ui.signup.SignUpFormController

class HideKeyboardFieldEmailThird(val host: SignUpFormController) : () -> Unit {
    override fun invoke() {
        AccessibilityHelpers.focusDelayed(host.getEmailField().editText)
    }
}
