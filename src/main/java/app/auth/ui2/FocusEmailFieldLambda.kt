package app.auth.ui2

import app.ui2.AccessibilityHelpers
import com.miroro.glass.auth.ui.signup.SignUpFormController

/**
 * Moves focus to the email field's text input after a delay.
 */
class FocusEmailFieldLambda(private val presenter: SignUpFormController) : Function0<Unit> {
    override fun invoke() {
        AccessibilityHelpers.focusDelayed(presenter.getEmailField().editText)
    }
}
