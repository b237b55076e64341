/*
 * Uses AccessibilityHelpers' delayed focus to move focus onto the form's phone field text input.
 */
package app.auth.ui2

import app.ui2.AccessibilityHelpers
import com.miroro.glass.auth.ui.signup.SignUpFormController

class FocusPasswordFieldLambda(private val presenter: SignUpFormController) : Function0<Unit> {
    override fun invoke() {
        AccessibilityHelpers.focusDelayed(presenter.getPhoneField().editText)
    }
}
