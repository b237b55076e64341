/*
 * Hands the sign-up controller's email input to AccessibilityHelpers.focusDelayed each time this
 * no-argument callback runs.
 */
package app.auth.ui2

import app.ui2.AccessibilityHelpers
import com.miroro.glass.auth.ui.signup.SignUpFormController

class HideKeyboardFieldEmail(val host: SignUpFormController) : () -> Unit {
    override fun invoke() {
        AccessibilityHelpers.focusDelayed(host.getEmailField().editText)
    }
}
